/*
 * Coroutine that runs its body function; the continuation is built once at construction, and
 * runBody resumes it with Unit after passing it through CacheFactory.intercepted.
 */
package unnamed

class ScopedCoroutine<T>(
    context: CoroutineContext,
    function: Function2<CoroutineScope, Continuation<T>, Any?>
) : TypedChannelBase<T>(context, false) {
    val continuation: Continuation<Unit> = CacheFactory.createUnintercepted(this, this, function)

    // Starts the body; a failure while dispatching fails this coroutine and is rethrown.
    override fun runBody() {
        val continuation = this.continuation
        try {
            DispatchedContinuations.resumeCancellable(CacheFactory.intercepted(continuation), Unit)
        } catch (e: Throwable) {
            var e1 = e
            // A DispatchFailure is unwrapped so that both the failed result and the rethrow carry
            // its original cause.
            if (e1 is DispatchFailure) {
                e1 = e1.original
            }
            resumeWith(Result.Failure(e1))
            throw e1
        }
    }
}
