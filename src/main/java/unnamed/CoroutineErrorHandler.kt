/*
 * Coroutine exception handler registered under the handler key; every exception it receives is
 * logged as its full stack-trace string.
 */
package unnamed

class CoroutineErrorHandler(
    val viewModel: HandlerViewModel,
) : AbstractContextElement(ExceptionHandlerElement.ExceptionHandlerKey), ExceptionHandlerElement {

    override fun handleException(context: ContextNode, exception: Throwable) {
        Logger.error(exception.stackTraceToString())
    }
}
