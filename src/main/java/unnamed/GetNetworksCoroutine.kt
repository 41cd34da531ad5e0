/*
 * Loads the withdrawal networks for one wallet from the view model's networksSource, using its
 * networksParams. The resulting flow is wrapped with three handlers in turn (running, failure,
 * success) through FlowEach. The wrapped flow is then launched on the view model's networksJob.
 * Each handler accepts Loading, ResourceSuccess or Failure and throws UnmatchedBranchException for
 * any other state.
 */
package unnamed

class GetNetworksCoroutine(val viewModel: WithdrawalViewModel) : suspend (WalletData) -> Unit {
    override suspend fun invoke(p1: WalletData) {
        val v0 = viewModel
        val f = v0.networksSource.load(p1, v0.networksParams)
        val b = GetNetworksOnRunning()
        val x = FlowEach(f, b, 0)
        val c = GetNetworksOnFailure(v0)
        val x2 = FlowEach(x, c, 0)
        val e = GetNetworksOnSuccess(v0, p1)
        // Only the fully wrapped flow is launched, so the three handlers are attached to this
        // single flow.
        ViewModelFlows.launchFlow(v0, FlowEach(x2, e, 0), v0.networksJob, null, 6)
    }

    class GetNetworksOnFailure(val viewModel: WithdrawalViewModel) : suspend (Resource.ResourceState<*, *>) -> Unit {
        override suspend fun invoke(p1: Resource.ResourceState<*, *>) {
            val result = p1
            // Loading and success states are ignored here.
            if (result !is Resource.ResourceState.Loading && result !is Resource.ResourceState.ResourceSuccess) {
                if (result !is Resource.ResourceState.Failure) {
                    throw UnmatchedBranchException(0)
                }
                // A failure marked as handled shows nothing; otherwise its reason is shown as an
                // error message. The cast requires reason() to return a String.
                if (!result.isHandled) {
                    val j = StringValues.of(result.reason() as String)
                    ViewModelFlows.showMessage(viewModel, j, MessageType.ERROR, null, 12)
                }
            }
        }

    }

    class GetNetworksOnRunning : suspend (Resource.ResourceState<*, *>) -> Unit {
        override suspend fun invoke(p1: Resource.ResourceState<*, *>) {
            val result = p1
            // Performs no work; it only rejects unknown states.
            if (result !is Resource.ResourceState.Loading && result !is Resource.ResourceState.ResourceSuccess && result !is Resource.ResourceState.Failure) {
                throw UnmatchedBranchException(0)
            }
        }

    }

    class GetNetworksOnSuccess(val viewModel: WithdrawalViewModel, val walletData: WalletData) : suspend (Resource.ResourceState<*, *>) -> Unit {
        override suspend fun invoke(p1: Resource.ResourceState<*, *>) {
            val result = p1
            // Loading is ignored, and Failure passes through without a state change.
            if (result !is Resource.ResourceState.Loading) {
                if (result is Resource.ResourceState.ResourceSuccess) {
                    val walletNetworkData = result.data as List<*>
                    val m = viewModel.uiState
                    // c applies the loaded network list through StateUpdaters, and e leaves the
                    // state as it is.
                    val c: Function1<Any?, Any?> = StateUpdaters(walletNetworkData, 18)
                    val e: Function1<Any?, Any?> = NoOpUpdates.identity
                    var value: Any?
                    var selected: WalletNetwork?
                    // Retry until the state update is applied without a concurrent change.
                    do {
                        value = m.value
                        selected = (m.value as WithdrawalState).selectedNetwork
                    } while (!m.compareAndSet(value, (if (selected?.code == walletData.code) c else e).invoke(value)))
                } else if (result !is Resource.ResourceState.Failure) {
                    throw UnmatchedBranchException(0)
                }
            }
        }

    }

}
