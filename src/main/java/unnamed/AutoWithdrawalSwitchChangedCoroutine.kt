/*
 * Reacts to the resource state of a request that turns auto-withdrawal on or off by updating the
 * settings view model's UI state.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

class AutoWithdrawalSwitchChangedCoroutine(
  private val viewModel: WithdrawalSettingsViewModel,
  private val enabled: Boolean
) {
  suspend fun handleResult(result: ResourceState<*, *>): Unit =
    when (result) {
      is ResourceState.Loading -> {
        // While loading, the switch shows the transitional state for the requested direction;
        // success and failure change nothing here.
        viewModel.uiState.update {
          it.copy(
            checked =
              if (enabled) SwitchState.SWITCH_TURNING_ON else SwitchState.SWITCH_TURNING_OFF
          )
        }
      }

      is ResourceState.ResourceSuccess,
      is ResourceState.Failure -> Unit
    }
}
