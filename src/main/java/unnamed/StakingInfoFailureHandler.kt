/*
 * Responds to each resource state from the staking info request; only a failure that is not yet
 * marked handled changes anything. In that case it writes a copy of the view model's current
 * state, built by StakedCoinInfoState.copyWith, into the view model's state flow. create gives
 * each emission its own handler with the state stored in resourceState, and invoke runs
 * invokeSuspend on it. Loading and success states return Unit and change nothing.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspend lambda for staking info results: on a failure that is not yet handled, updates the
 * view model's state flow.
 */
@gk0(c = "com.sampleco.featurestakingstakedcoininfo.StakedCoinInfoViewModel\$getStakingInfo\$\$inlined\$onFailure\$1", f = "StakedCoinInfoViewModel.kt", l = [], m = "invokeSuspend")
class StakingInfoFailureHandler(
    completion: Continuation<*>?,
    val viewModel: StakedCoinInfoViewModel
) : jO2(2, completion), Function2<Any?, Any?, Any?> {
    var resourceState: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val handler = StakingInfoFailureHandler(completion, viewModel)
        handler.resourceState = value
        @Suppress("UNCHECKED_CAST")
        return handler as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as Resource.ResourceState<*, *>, completion as Continuation<*>) as StakingInfoFailureHandler).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        Wi2.b(result)
        when (val state = resourceState as Resource.ResourceState<*, *>) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> Unit
            is Resource.ResourceState.Failure -> {
                // A failure already marked handled leaves the state flow untouched.
                if (!state.isHandled) {
                    val stateFlow = viewModel.state
                    // Retries until the state is replaced without a concurrent change.
                    while (true) {
                        val current = stateFlow.value
                        // The cast throws ClassCastException if the flow holds anything other than
                        // this state type.
                        val updated = StakedCoinInfoState.copyWith(current as StakedCoinInfoState, null, true, null, null, null, 125)
                        // When this returns false, the loop re-reads value and rebuilds the copy
                        // from it, so each attempt starts from the latest state.
                        if (stateFlow.b(current, updated)) {
                            break
                        }
                    }
                }
            }
        }
        return Unit
    }

}
