/*
 * Completion handler that disposes the callback when it is invoked with a cause.
 */
package unnamed

class ErrorHandlerAdapter(val callback: Disposable2) : CompletionNode() {
    override fun invoke(cause: Throwable) {
        callback.dispose()
    }

    override fun isOnCancelling() = false
}
