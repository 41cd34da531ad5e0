/*
 * Shows a successful PIN entry, clears the typed text, waits half a second, then emits an effect
 * chosen by the state's next action.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class SetSuccessCoroutine(
    private val viewModel: PinCodeEnterViewModel
) {
    suspend fun run() {
        viewModel.state.update {
            it.copy(
                status = PinStatus.Success,
                pinText = ""
            )
        }

        delay(500)

        // The action is read only after the 500 ms pause, so it reflects any update made
        // meanwhile.
        val state = viewModel.state
        when (state.value.action) {
            PinCodeEnterState.NextAction.ENTER -> {
                viewModel.sendEffect(PinCodeEnterEffect.Navigate)
            }
            PinCodeEnterState.NextAction.CHANGE -> {
                val pinScreen = Screen.PinCodeCreate(
                    Screen.PinCodeCreate.Mode.CHANGE,
                    false,
                    false,
                    true,
                    false
                )
                viewModel.sendEffect(PinCodeEnterEffect.Open(pinScreen))
            }
            // Without a next action nothing is sent.
            null -> Unit
        }
    }
}
