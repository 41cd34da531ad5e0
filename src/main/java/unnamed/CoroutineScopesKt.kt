/*
 * Helpers for creating, cancelling, running and checking coroutine scopes, all keyed on the job
 * found in the context.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun createScope(context: ContextNode): ContextScope {
    // A context without a job gets a new one added, so the returned scope always has a job that
    // cancelScope can find.
    val contextWanted = if (context.get(JobKey.Key) == null) {
        context.plus(SizeFactory.createJob())
    } else context
    return ContextScope(contextWanted)
}

fun cancelScope(
    scope: CoroutineScope,
    e: CancellationException
) {
    // error throws IllegalStateException when the scope has no job.
    val job = scope.coroutineContext.get(JobKey.Key) ?: error(
        message = "Scope cannot be cancelled because it does not have a job: $scope".toString()
    )
    job.cancel(e)
}

suspend fun <R> runScoped(
    function: suspend CoroutineScope.() -> R
): R {
    return suspendCoroutineUninterceptedOrReturn { continuation: Continuation<R> ->
        val delegatingContinuation = DelegatingContinuation(continuation, continuation.context)
        DeviceCapabilityProvider.runCoroutineBlock(
            delegatingContinuation,
            true,
            delegatingContinuation,
            function
        )
    }
}

fun isScopeActive(scope: CoroutineScope): Boolean {
    // A scope with no job counts as active.
    return scope.coroutineContext[JobKey.Key]?.isActive ?: true
}
