/*
 * Reacts to each state of the delete. On success it shows the returned text and reloads; loading
 * and failure are ignored.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn

class WhitelistDeleteCollector(  val viewModel: AutoWithdrawalWhitelistViewModel   ) {
    suspend operator fun invoke(  state: Resource.ResourceState<*, *>   ) {
        when (state) {
            is Resource.ResourceState.Loading -> {}
            is Resource.ResourceState.ResourceSuccess -> {
                viewModel.showMessage(
                    message = (state.data as String).textOrEmpty(),
                    variant = AlertVariant.SUCCESS
                )
                // launchIn starts the reload in the view model's scope without waiting, so invoke
                // returns at once.
                viewModel.replayFlow(Unit, viewModel.viewModelScope).launchIn(scope = viewModel.viewModelScope)
            }
            is Resource.ResourceState.Failure -> {}
        }
    }
}
