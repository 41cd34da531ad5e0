package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Простой обработчик исключений для корутин, который выводит стектрейс ошибки.
 */
class StackTraceExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractContextElement(key), ExceptionHandlerElement {
    /**
     * Вызывается, когда в корутине происходит необработанное исключение.
     * Печатает стектрейс.
     * @param context Контекст, в котором возникло исключение.
     * @param exception Исключение, которое нужно обработать.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only prints the stack trace; the exception is not rethrown and the context argument is
        // not used.
        exception.printStackTrace()
    }
}
