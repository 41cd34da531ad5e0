/*
 * Suspendable two-argument callback that reacts to one selection result. create builds a fresh
 * instance for the same view model and stores the emitted resource state in it. invokeSuspend acts
 * only on success, by clearing the selection loader and then sending SelectionCompleted. Loading
 * and failure states are ignored, and the body never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.update

@DebugMetadata(
    className = "com.belvirel.featuremerchantsettingssourceofrate.SourceOfRateViewModel\$onSelect\$\$inlined\$onSuccess\$1",
    sourceFile = "SettingsSourceOfRateViewModel.kt",
    lineNumbers = [],
    methodName = "invokeSuspend",
)
class OnSelectSuccessContinuation(
    completion: Continuation<Any?>?,
    val viewModel: SourceOfRateViewModel,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        result.throwOnFailure()
        // The state comes from the result field set in create; the resume argument is only checked
        // for failure.
        when (val state = this.result as Resource.ResourceState<*, *>) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                // The loader is cleared before the effect is sent, so the state already shows no
                // loader when SelectionCompleted goes out.
                viewModel.state.update { it.copy(selectLoader = false) }
                viewModel.sendEffect(SelectionCompleted)
            }
            is Resource.ResourceState.Failure -> Unit
        }
        return Unit
    }
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
     return OnSelectSuccessContinuation(completion as Continuation<Any?>, viewModel).also {
         it.result = value
     }
    }
    var result: Any? = null
    /**
     * Casts the first argument to a resource state and runs the new instance at once with a Unit
     * success; any other type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Resource.ResourceState<*, *>, p2 as Continuation<*>) as OnSelectSuccessContinuation)
            .invokeSuspend(kotlin.Result.success(Unit))
    }
}
