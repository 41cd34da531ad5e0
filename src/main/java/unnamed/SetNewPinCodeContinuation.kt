/*
 * Suspend block that stores the given PIN code through the view model's pinCodeStore. The scope it
 * receives is not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SetNewPinCodeContinuation(
    private val viewModel: PinCodeCreateViewModel,
    private val pinCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pinCodeStore.setPinCode(pinCode)
    }
}
