/*
 * Coroutine context element, looked up under Key, that receives exceptions with their context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ExceptionHandlerElement : CoroutineContext.Element {
    fun handleException(context: CoroutineContext, exception: Throwable)

    object Key : CoroutineContext.Key<ExceptionHandlerElement>
}
