/*
 * Collection base that recomputes its size through computeSize on every read.
 */
package unnamed

import java.util.AbstractCollection

internal abstract class SizedCollection<E> : AbstractCollection<E>(), Collection<E> {
    final override val size: Int
        get() = computeSize()

    abstract fun computeSize(): Int
}
