/*
 * Base coroutine context element whose key is set by the constructor and cannot be overridden by
 * subclasses.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class AbstractContextElement(final override val key: CoroutineContext.Key<*>) :
    CoroutineContext.Element
