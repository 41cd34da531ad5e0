package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Start of PIN entry: once it is known whether biometrics are allowed, offers them at once when
 * the screen was opened asking for them.
 */
internal class PinCodeEnterInitJob(
    private val viewModel: PinCodeEnterViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val available = viewModel.mutableUiState.map { it.biometricAvailable }.filterNotNull().first()
        if (available && viewModel.mutableUiState.value.biometricRequested) {
            viewModel.sendEffect(PinCodeEnterEffect.ShowBiometric)
        }
    }
}
