/*
 * Runs cancel-all-orders for a convert history view model as a resumable state machine. The first
 * run starts the coordinator call, and a resume carries its result back. A success shows an
 * information message and refreshes the current pager if there is one, while an unhandled failure
 * that has a message shows that text.
 */
package unnamed

import com.belvirel.bundle.R
import kotlin.coroutines.Continuation
import unnamed.Resource.ResourceState

class CancelAllOrdersCoroutine(
    val viewModel: ConvertHistoryViewModel,
    completion: Continuation<in CancelAllOrdersCoroutine>?
) : jO2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * This is 0 before the first step and 1 while waiting on the coordinator; any other value
     * makes invokeSuspend throw.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CancelAllOrdersCoroutine(viewModel, completion as Continuation<in CancelAllOrdersCoroutine>) as Continuation<Unit>
    }

    /**
     * Each call runs a fresh copy from step 0 with Unit as the first result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as CancelAllOrdersCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = V80.COROUTINE_SUSPENDED
        var outcome = result
        val viewModel = this.viewModel
        when (label) {
            0 -> {
                Wi2.b(outcome)
                val coordinator = viewModel.coordinator
                // The label is set before the call so that a later resume enters branch 1.
                label = 1
                outcome = coordinator.execute(this)
                if (outcome === suspended) {
                    return suspended
                }
            }

            1 -> Wi2.b(outcome)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val state = outcome as ResourceState<*, *>
        if (state is ResourceState.ResourceSuccess) {
            viewModel.showMessage(
                StringValues
                    .resource(R.string.components_manual_convert_convert_history_info_message_all_orders_canceled),
                AlertVariant.INFORMATION
            )
            viewModel.currentPager()?.refresh()
        }
        if (state is ResourceState.Failure) {
            if (!state.isHandled) {
                // A null error shows nothing.
                val message = state.error as String?
                if (message != null) {
                    viewModel.showMessage(StringValues.fromString(message))
                }
            }
        }
        return Unit
    }
}
