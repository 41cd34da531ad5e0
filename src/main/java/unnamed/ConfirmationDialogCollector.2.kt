/*
 * Runs a staking confirmation for the given items and sends its outcome to the dialog callbacks
 * and the staked-coin screen. collectAll suspends inside coroutineScope, so it returns only after
 * the confirm flow and any work started in that scope have finished. Each emitted state goes first
 * through FailureCollector and then through SuccessCollector. Each of them reacts to one outcome
 * and ignores Loading and the other outcome.
 */
package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onEach

public class ConfirmationDialogCollector(
    private val viewModel: StakedCoinInfoViewModel,
    private val codes: List<Item>,
    private val result: Confirmation.Dialog.Result,
) {
    public suspend fun collectAll() {
        coroutineScope {
            val confirmFlow = viewModel.stakedCoinRepository.confirm(codes, this)
            confirmFlow
                .onEach(FailureCollector(result.onFailure))
                .onEach(SuccessCollector(result, viewModel))
                .collectFlowWithDispatcher(viewModel.loadHistoryJobId, this, CollectPolicy.SKIP)
        }
    }

    private class SuccessCollector(
        private val result: Confirmation.Dialog.Result,
        private val viewModel: StakedCoinInfoViewModel,
    ) : suspend (Resource.ResourceState<Unit, ConfirmErrorModel>) -> Unit {
        override suspend fun invoke(state: Resource.ResourceState<Unit, ConfirmErrorModel>) {
            when (state) {
                is Resource.ResourceState.Loading -> {
                }
                is Resource.ResourceState.ResourceSuccess -> {
                    result.onSuccess()

                    viewModel.launchFlow(
                        viewModel.configRepository.get(Unit, viewModel.scope)
                    )

                    // Falls back to an empty name when no staked coin is loaded, so the message is
                    // still shown.
                    val stakedCoinName = viewModel.state.value.stakedCoin?.name ?: ""
                    viewModel.showMessage(
                        UiText.resource(R.string.coin_has_been_unstaked, stakedCoinName),
                        MessageType.INFORMATION,
                    )
                    // Navigation comes last, after the dialog callback, the config reload and the
                    // message have been issued.
                    viewModel.handleAction(NavigateBack)

                }
                is Resource.ResourceState.Failure -> {}
            }
        }
    }
    private class FailureCollector(
        private val onFailure: (ConfirmErrorModel) -> Unit,
    ) : suspend (Resource.ResourceState<Unit, ConfirmErrorModel>) -> Unit {
        override suspend fun invoke(result: Resource.ResourceState<Unit, ConfirmErrorModel>) {
            when (result) {
                is Resource.ResourceState.Loading -> Unit
                is Resource.ResourceState.ResourceSuccess -> Unit
                is Resource.ResourceState.Failure -> if (!result.isCancelled) {
                    // Cancelled failures are dropped, so a cancelled confirmation reports no error
                    // to the dialog.
                    onFailure(result.error)
                }
            }
        }
    }
}
