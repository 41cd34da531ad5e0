/*
 * Holds an atomically swapped credentials-and-token snapshot, initially null, plus a lock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class StateHolder5 {
    val current = AtomicReference<Snapshot?>(null)

    val lock: DE1 = QO1.a()

    class Snapshot(
        val credentials: rE1,
        val token: x61,
    )
}
