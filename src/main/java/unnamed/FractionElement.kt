/*
 * Coroutine context element carrying a fraction, found in a context through the shared Key object.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface FractionElement : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = FractionElement.Key

    fun getFraction(): Float

    object Key : CoroutineContext.Key<FractionElement>
}
