/*
 * Coroutine context element that holds a mutable dirty flag, which can be read from a context with
 * context[BaseStateHolder.KEY].
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BaseStateHolder : AbstractCoroutineContextElement(KEY) {

    class Key : CoroutineContext.Key<BaseStateHolder>

    companion object {
        @JvmField
        val KEY = Key()
    }

    var dirty: Boolean = false
}
