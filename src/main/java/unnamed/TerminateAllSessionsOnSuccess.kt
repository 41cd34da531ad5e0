/*
 * Suspend lambda that handles the outcome of terminating all sessions. Create copies it with the
 * received state stored in result, and invoke runs that copy. On success, invokeSuspend reloads
 * the active sessions and shows a success message.
 */
package unnamed

import kotlin.coroutines.Continuation

@gk0(
    c = "com.belvirel.featuresettingsactivesessions.ActiveSessionsViewModel\$terminateAllSessions\$\$inlined\$onSuccess\$1",
    f = "ActiveSessionsViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
class TerminateAllSessionsOnSuccess(
    completion: Continuation<Any?>?,
    @JvmField val viewModel: ActiveSessionsViewModel
) : jO2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var result: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = TerminateAllSessionsOnSuccess(completion as Continuation<Any?>, viewModel)
        // Each call works on a fresh copy, so the stored state belongs to that call alone.
        lambda.result = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(state: Any?, continuation: Any?): Any? {
        return (create(state as Resource.ResourceState<*, *>, continuation as Continuation<*>) as TerminateAllSessionsOnSuccess).invokeSuspend(Unit)
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        Wi2.b(outcome)
        val resourceState = this.result as Resource.ResourceState<*, *>
        // Loading and Failure both return Unit without acting; only ResourceSuccess acts, and any
        // other subtype throws.
        if (resourceState !is Resource.ResourceState.Loading) {
            if (resourceState is Resource.ResourceState.ResourceSuccess) {
                val viewModel = this.viewModel
                viewModel.loadActiveSessions()
                viewModel.showMessage(
                    StringValues.resourceValue(com.belvirel.bundle.R.string.ui_snackbar_all_sessions_terminated),
                    AlertVariant.SUCCESS
                )
            } else if (resourceState !is Resource.ResourceState.Failure) {
                throw kI1(0)
            }
        }
        return Unit
    }
}
