/*
 * Wraps a coroutine context together with a Throwable; every lookup, fold and key removal goes to
 * the wrapped context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public class ExceptionContext(
    val context: CoroutineContext,
    val exception: Throwable
) : CoroutineContext {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        context.fold(initial, operation)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        context[key]

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        context.minusKey(key)

    /**
     * Returns a plain combined context, so the exception is not kept in the result.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        this.context + context
}
