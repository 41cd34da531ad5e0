/*
 * Coroutine base whose exceptions always go to CoroutineExceptions.handle with errorHandler and
 * are then reported as handled.
 */
package unnamed

open class ExceptionHandlingJob(
    context: ContextNode,
    active: Boolean,
) : CoroutineBase<Unit>(context, active) {
    final override fun handleException(exception: Throwable): Boolean {
        CoroutineExceptions.handle(errorHandler, exception)
        return true
    }
}
