/*
 * Holds one shared atomic reference, starting at Tj3.a.a, that any thread can read or swap.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

object AtomicStateHolder {
    @JvmField
    val state: AtomicReference<Tj3> = AtomicReference<Tj3>(Tj3.a.a)
}
