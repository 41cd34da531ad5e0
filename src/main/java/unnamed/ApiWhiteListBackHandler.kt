package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

/**
 * Sends the navigate-back event when the API white list screen leaves composition while the white list is on.
 */
internal class ApiWhiteListBackHandler(
    private val viewModel: ApiWhitelistViewModel,
    private val state: State<WithdrawalFormState>,
) : DisposableEffectResult {
    override fun dispose() {
        // The state is read at dispose time, so the last collected value decides. If the switch is
        // off, nothing is sent.
        if (SwitchState.isOn(state.value.contentState)) viewModel.onEvent(ApiWhitelistValue.OnNavigateBack)
    }
}
