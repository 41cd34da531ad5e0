/*
 * Keeps a copy-on-write set of listeners and a volatile, nullable active session.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet

class ObserverRegistry {

    val listeners: CopyOnWriteArraySet<Any> = CopyOnWriteArraySet()

    @Volatile
    var activeSession: ObserverSession? = null
}
