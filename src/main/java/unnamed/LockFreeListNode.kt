package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Node of a lock-free doubly linked list. Nodes for which [isRemoved] returns `true`
 * are unlinked from their alive neighbours by [removeNode].
 */
abstract class LockFreeListNode<N : LockFreeListNode<N>>(prev: ListSegment?) {
    /**
     * Holds either the next node or AppUtils2.closedToken, hence the Any? type.
     */
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    /**
     * Drops the link to the previous node.
     */
    fun clearPrev() {
        prevUpdater.set(this, null)
    }

    fun getNext(): N? {
        val nextNode = nextUpdater.get(this)
        // The closed token reads as no next node, so a closed list's tail behaves like the last
        // node.
        if (nextNode === AppUtils2.closedToken) return null

        @Suppress("UNCHECKED_CAST")
        return nextNode as N?
    }

    /**
     * Links the nearest alive neighbours to each other, skipping this node, and retries until
     * neither neighbour was removed during the splice.
     */
    fun removeNode(): Unit {
        // The last node is never unlinked
        if (getNext() == null) return
        outer@ while (true) {
            val prevNode = prevUpdater.get(this) as LockFreeListNode<*>?

            // Closest alive node on the left
            var prevNext = prevNode
            while (
                prevNext != null &&
                prevNext.isRemoved()
            ) {
                prevNext = prevUpdater.get(prevNext) as LockFreeListNode<*>?
            }

            // Closest alive node on the right, or the last node
            val afterNode = getNext() as LockFreeListNode<*>
            var afterNext: LockFreeListNode<*> = afterNode
            // Stops at the last node even when it is removed, since the last node is never
            // unlinked.
            while (afterNext.isRemoved()) afterNext = afterNext.getNext() ?: break

            // Link both neighbours to each other
            while (true) {
                val afterPrev = prevUpdater.get(afterNext)
                // A right node whose prev is already null keeps null rather than gaining a left
                // link.
                val newPrev = if (afterPrev == null) null else prevNext
                // A failed swap means afterNext's prev changed; reread it and try again.
                if (prevUpdater.compareAndSet(afterNext, afterPrev, newPrev)) {
                    if (prevNext != null)
                        nextUpdater.set(prevNext, afterNext)

                    // A neighbour was removed concurrently, start over
                    if ((afterNext.isRemoved() && afterNext.getNext() != null) ||
                        (prevNext != null && prevNext.isRemoved())
                    ) continue@outer

                    return
                }
            }
        }
    }

    abstract fun isRemoved(): Boolean

    companion object {
        @JvmField
        val nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater<LockFreeListNode<*>, Any>(
                LockFreeListNode::class.java,
                Any::class.java, "_next\$volatile"
            )

        @JvmField
        val prevUpdater =
            AtomicReferenceFieldUpdater.newUpdater<LockFreeListNode<*>, Any>(
                LockFreeListNode::class.java,
                Any::class.java, "_prev\$volatile"
            )
    }
}
