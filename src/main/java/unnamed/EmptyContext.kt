/*
 * A coroutine context element that is its own key. fold applies the operation once with this
 * element, while get and minusKey keep the interface defaults.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public object EmptyContext : CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {
  override val key: CoroutineContext.Key<*>
    get() = this

  override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

  override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)

  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)
}
