/*
 * Coroutine body that handles one Resource.ResourceState for a whitelist view model. Loading and
 * Failure are ignored. A ResourceSuccess first writes the switch state for isChecked into uiState,
 * then sends ItemsLoaded with the returned list. The view model and isChecked are fixed at
 * construction and copied into every new instance.
 */
package unnamed

@CoroutineDebugInfo(c = "com.belvirel.featurewhitelistautowithdrawal.AutoWithdrawalWhitelistViewModel\$onSwitchChanged\$\$inlined\$onSuccess\$1", f = "AutoWithdrawalWhitelistViewModel.kt", l = [], m = "invokeSuspend")
class SwitchChangedSuccessContinuation(
    completion: CoroutineContinuation<*>?,
    @JvmField val viewModel: AutoWithdrawalWhitelistViewModel,
    @JvmField val isChecked: Boolean
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var emitted: Any? = null

    /**
     * Each emitted value gets a fresh instance holding it, so separate runs do not share emitted.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        val continuation = SwitchChangedSuccessContinuation(completion, viewModel, isChecked)
        continuation.emitted = value
        @Suppress("UNCHECKED_CAST")
        return continuation as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Resource.ResourceState<*, *>, p2 as CoroutineContinuation<*>) as SwitchChangedSuccessContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val u = this.emitted as Resource.ResourceState<*, *>
        if (u !is Resource.ResourceState.Loading) {
            if (u is Resource.ResourceState.ResourceSuccess) {
                val items = u.data as List<*>
                val viewModel = this.viewModel
                val uiState = viewModel.uiState
                // Compare-and-set retry: if uiState changed between the read and the set, the copy
                // is rebuilt from the newer value so no concurrent update is lost.
                while (true) {
                    val currentState = uiState.value
                    // A checked switch maps to SWITCH_ON and an unchecked one to SWITCH_OFF.
                    if (uiState.compareAndSet(currentState, WhitelistUiState.copyWith(currentState as WhitelistUiState, null, false, if (isChecked) SwitchState.SWITCH_ON else SwitchState.SWITCH_OFF, 15))) {
                        break
                    }
                }
                ViewModelEvents.sendEvent(viewModel, WhitelistEvent.ItemsLoaded(items))
            } else if (u !is Resource.ResourceState.Failure) {
                // Any other state type is an unmatched branch and throws.
                throw UnmatchedBranchException(0)
            }
        }
        return Unit
    }
}
