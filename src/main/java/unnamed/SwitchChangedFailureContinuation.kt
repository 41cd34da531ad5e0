/*
 * Handles a resource state from onSwitchChanged as a two-argument suspend lambda. create builds a
 * fresh instance with the same view model and checked flag and stores the value in state, and
 * invoke runs that instance at once. invokeSuspend acts only on a failure not already marked
 * handled, while loading and success states pass through with no effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.update

// Failure handler of AddressWhitelistViewModel.onSwitchChanged: reverts the switch and shows the error.
@DebugMetadata(
    f = "AddressWhitelistViewModel.kt",
    l = [],
    m = "invokeSuspend",
    c = "com.belvirel.featurewhitelistaddress.AddressWhitelistViewModel\$onSwitchChanged\$\$inlined\$onFailure\$1"
)
class SwitchChangedFailureContinuation(
    completion: Continuation<Any?>?,
    @JvmField val viewModel: AddressWhitelistViewModel,
    @JvmField val checked: Boolean
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = SwitchChangedFailureContinuation(completion as Continuation<Any?>, viewModel, checked)
        continuation.state = value
        return continuation
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as Resource.ResourceState<*, *>?, completion as Continuation<*>) as SwitchChangedFailureContinuation)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows if the resumption carried an exception, before state is read.
        result.getOrThrow()
        val resourceState = state as Resource.ResourceState<*, *>?
        when (resourceState) {
            is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> Unit
            is Resource.ResourceState.Failure -> {
                if (!resourceState.isHandled) {
                    // The error is read as a nullable string and wrapped by uiTextOf for the
                    // alert.
                    val message = resourceState.error as String?
                    val viewModel = this.viewModel
                    viewModel.mutableState.update {
                        // Sets the switch opposite to the requested value: checked true gives
                        // SWITCH_OFF, false gives SWITCH_ON.
                        it.copy(switchState = if (checked) SwitchState.SWITCH_OFF else SwitchState.SWITCH_ON)
                    }
                    viewModel.showMessage(uiTextOf(message), AlertVariant.ERROR)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
