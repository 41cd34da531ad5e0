/*
 * Lets only one caller claim a slot at a time by placing a marker in an atomic reference, without
 * looking at the slot itself. Fetching the children clears the claim and returns a shared
 * continuation array.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

class ResultAcquirer: ChildrenMatcher<SharedDeferred<*>>() {
    val pendingResult = AtomicReference<Any?>(null)
    override fun matches(slot: SharedDeferred<*>): Boolean {
	if (pendingResult.get() != null) {
            return false
        }
        return pendingResult.compareAndSet(null, CacheFactory.SLOT_MARKER)
    }

    override fun getChildren(slot: SharedDeferred<*>): Array<Continuation<Unit>?> {
	pendingResult.set(null)
        return SimpleCache.continuations
    }
}
