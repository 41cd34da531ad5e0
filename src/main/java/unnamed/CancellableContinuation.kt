/*
 * Treats a ScopeCancellationException as cancellation outright; any other throwable is decided by
 * the result of cancelImpl.
 */
package unnamed

class CancellableContinuation<T>(
    delegate: Continuation<T>,
    context: CoroutineContext
) : DelegatingContinuation<T>(delegate, context)
{
    override fun isCancelException(e: Throwable): Boolean
    {
        if (e is ScopeCancellationException) {
            return true
        }
        return cancelImpl(e)
    }
}
