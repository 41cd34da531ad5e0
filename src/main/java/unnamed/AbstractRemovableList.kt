/*
 * Gives an AbstractList whose size and removeAt come from the subclass hooks computeSize and
 * removeElementAt, through final overrides.
 */
package unnamed

import java.util.AbstractList

abstract class AbstractRemovableList<E> : AbstractList<E>() {
    abstract fun computeSize(): Int

    abstract fun removeElementAt(index: Int): E

    final override fun removeAt(index: Int): E = removeElementAt(index)

    final override val size: Int
        get() = computeSize()
}
