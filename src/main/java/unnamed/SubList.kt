/*
 * Presents a range of a SnapshotStateList, starting at offset and spanning size elements, as a
 * mutable list whose reads and single-element writes go straight to the backing list at shifted
 * indexes. Each operation first compares the backing list's modCount with the count this view last
 * saw and throws ConcurrentModificationException on a mismatch, then records the new count after
 * its own write, so a change made elsewhere invalidates this view. clear and retainAll instead
 * rebuild the backing persistent list and write it under the snapshot lock, retrying while the
 * record's writeVersion moves. Its iterators are read-only.
 */
package unnamed

import java.util.ConcurrentModificationException

/**
 * An implementation of [SubList] within a [SnapshotStateList]
 */
internal class SubList<T>(
    internal val backingList: SnapshotStateList<T>,
    internal val offset: Int,
    toIndex: Int
) : MutableList<T> {
    /**
     * Backing modCount seen at creation or after this view's last write.
     */
    private var expectedModCount = backingList.modCount
    /**
     * Tracked locally, not read from the backing list; offset 2 with toIndex 5 gives size 3, and
     * one add makes it 4.
     */
    override var size: Int = toIndex - offset
    override fun add(element: T): Boolean {
        checkModCount()
        // Appends at the end of the range, just before the element that followed it in the backing
        // list.
        backingList.add(offset + size, element)
        size++
        expectedModCount = backingList.modCount
        return true
    }

    override fun addAll(elements: Collection<T>): Boolean = addAll(size, elements)

    override fun clear() {
        // An empty range returns at once, without even checking modCount.
        if (size <= 0) return

        checkModCount()
        val list = backingList
        val from = offset
        // to is exclusive; offset 2 with size 3 clears backing indexes 2, 3 and 4.
        val to = size + from

        // Rebuilds the list without the range and retries until it is written against an unchanged record version.
        do {
            val oldVersion: Int
            val oldList: PersistentList<T>
            // Reads the list and its version together under the same lock the write below uses, so
            // the version matches the list being edited.
            synchronized(StateListUtils.sync) {
                val current = Snapshots.current(list.firstStateRecord)
                oldVersion = current.writeVersion
                oldList = current.list
            }
            val builder = oldList.builder()
            builder.subList(from, to).clear()
            val newList = builder.build()
            // Nothing was removed, so no write is made.
            if (newList == oldList) break

            val firstRecord = list.firstStateRecord
            val snapshot: Snapshot
            val end: Boolean
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                val writable = Snapshots.writableRecord(firstRecord, list, snapshot)
                synchronized(StateListUtils.sync) {
                    val version = writable.writeVersion
                    // Writes only if no other writer bumped the version since the read; otherwise
                    // the rebuilt list is stale and the loop starts over with a fresh read.
                    if (version == oldVersion) {
                        writable.list = newList
                        writable.writeVersion = version + 1
                        writable.modCount++
                        end = true
                    } else {
                        end = false
                    }
                }
            }
            Snapshots.notifyWrite(snapshot, list)
        } while (!end)

        size = 0
        expectedModCount = backingList.modCount
    }

    override fun contains(element: T): Boolean = indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }

    override fun get(index: Int): T {
        checkModCount()
        StateListUtils.checkIndex(index, size)
        return backingList[offset + index]
    }

    private fun checkModCount() {
        if (backingList.modCount != expectedModCount) throw ConcurrentModificationException()
    }

    override fun indexOf(element: T): Int {
        checkModCount()
        val currentSize = size
        val currentOffset = offset
        for (x in currentOffset until currentOffset + currentSize) {
            // Returns the position within the range, not the backing index.
            if (element == backingList[x]) return x - offset
        }

        return -1
    }

    override fun isEmpty(): Boolean = size == 0

    override fun iterator(): MutableIterator<T> = listIterator(0)

    override fun lastIndexOf(element: T): Int {
        checkModCount()
        for (x in (offset + size - 1) downTo offset) {
            if (element == backingList[x]) return x - offset
        }

        return -1
    }

    override fun listIterator(): MutableListIterator<T> = listIterator(0)

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    /**
     * remove sits first so that || cannot skip it once changed is true; each call removes only one
     * occurrence.
     */
    override fun removeAll(elements: Collection<T>): Boolean = elements.fold(false) { changed, element ->
        remove(element) || changed
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        checkModCount()
        val list = backingList
        val from = offset
        val to = size + from
        // Backing size before the edit; how far it drops afterwards is how many range elements
        // were removed.
        val originalSize = list.size

        // Rebuilds the list keeping only the matching elements of the range and retries until it is written
        // against an unchanged record version.
        do {
            val oldVersion: Int
            val oldList: PersistentList<T>
            synchronized(StateListUtils.sync) {
                val current = Snapshots.current(list.firstStateRecord)
                oldVersion = current.writeVersion
                oldList = current.list
            }
            val builder = oldList.builder()
            builder.subList(from, to).retainAll(elements)
            val newList = builder.build()
            if (newList == oldList) break

            val firstRecord = list.firstStateRecord
            val snapshot: Snapshot
            val apply: Boolean
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                val writable = Snapshots.writableRecord(firstRecord, list, snapshot)
                synchronized(StateListUtils.sync) {
                    val version = writable.writeVersion
                    if (version == oldVersion) {
                        writable.list = newList
                        writable.writeVersion = version + 1
                        writable.modCount++
                        apply = true
                    } else {
                        apply = false
                    }
                }
            }
            Snapshots.notifyWrite(snapshot, list)
        } while (!apply)

        val modifiedSize = list.size
        val diff = originalSize - modifiedSize
        // Backing size 10 falling to 7 means three range elements went, so size shrinks by 3.
        if (diff > 0) {
            expectedModCount = backingList.modCount
            size -= diff
        }
        return diff > 0
    }

    override fun set(index: Int, element: T): T {
        StateListUtils.checkIndex(index, size)
        checkModCount()
        val old = backingList.set(index + offset, element)
        expectedModCount = backingList.modCount
        return old
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // Bounds are relative to this range, and the new view adds this offset, so a sublist of a
        // sublist still indexes the backing list directly.
        if (!(fromIndex in 0..toIndex && toIndex <= size)) {
            Assertions.fail("fromIndex or toIndex are out of bounds")
        }
        checkModCount()
        return SubList(backingList, fromIndex + offset, toIndex + offset)
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        checkModCount()
        // The iterator's index names the last element returned, so it starts one before the
        // requested position; listIterator(0) starts at -1 and next() yields element 0.
        return SubListIterator(index - 1)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkModCount()
        val modified = backingList.addAll(index + offset, elements)
        if (modified) {
            // Grows by the whole collection size whenever the backing list reports a change.
            size += elements.size
            expectedModCount = backingList.modCount
        }
        return modified
    }

    override fun removeAt(index: Int): T {
        checkModCount()
        val old = backingList.removeAt(offset + index)
        size--
        expectedModCount = backingList.modCount
        return old
    }

    override fun add(index: Int, element: T) {
        checkModCount()
        backingList.add(offset + index, element)
        size++
        expectedModCount = backingList.modCount
    }

    /**
     * Read-only cursor over the range; reads go through this SubList's get, so each one still
     * checks modCount.
     */
    private inner class SubListIterator(
        private var index: Int
    ) : MutableListIterator<T> {
        override fun add(element: T) {
            throw IllegalStateException("Cannot modify a state list through an iterator")
        }

        /**
         * Another element exists while the last returned index is below size - 1.
         */
        override fun hasNext(): Boolean = index < size - 1
        override fun hasPrevious(): Boolean = index >= 0
        override fun next(): T {
            val newIndex = index + 1
            StateListUtils.checkIndex(newIndex, size)
            index = newIndex
            return this@SubList[newIndex]
        }

        override fun nextIndex(): Int = index + 1
        /**
         * Returns the element at index and then steps back, so calling previous right after next
         * yields the same element again.
         */
        override fun previous(): T {
            val oldIndex = index
            StateListUtils.checkIndex(oldIndex, size)
            index = oldIndex - 1
            return this@SubList[oldIndex]
        }

        override fun previousIndex(): Int = index
        override fun remove() {
            throw IllegalStateException("Cannot modify a state list through an iterator")
        }

        override fun set(element: T) {
            throw IllegalStateException("Cannot modify a state list through an iterator")
        }
    }
}
