/*
 * Mutable list whose contents live in a chain of ListStateRecord objects, each holding an
 * immutable PersistentList plus writeVersion and modCount. Reads take a record from readable() or
 * state.current() and query its list. Writes build a new persistent list outside any lock, then
 * commit it only if the writable record's writeVersion still matches the one read; otherwise the
 * step is retried. Every write nests lock inside snapshotLock and calls notifyWrite, and
 * updateList gives builder-based bulk edits the same loop.
 */
package unnamed

import java.util.RandomAccess
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * No record's list is ever changed in place; each commit swaps in a new PersistentList.
 */
class SnapshotStateList<T> : StateHolder, MutableList<T>, RandomAccess {

    /**
     * Head of the record chain; setCurrent pushes new records in front of it, and every operation
     * starts here.
     */
    var state: ListStateRecord<T> = ListStateRecord<T>(persistentListOf()).also {
        // When created while a snapshot is current, chain a second record with id 1.
        if (globalSnapshotHolder.current() != null) {
            ListStateRecord<T>(persistentListOf()).apply { seed = 1 }.also { state ->
                it.next = state
            }
        }
    }

    /**
     * One version of the contents; records are linked through next, which comes from Node.
     */
    class ListStateRecord<T>(var list: PersistentList<T>) : Node() {

        /**
         * Rises by exactly one on each commit; writers compare it with the value they read to
         * detect a competing commit.
         */
        var writeVersion: Int = 0
        /**
         * Counts structural changes for getModCount; set does not bump it.
         */
        var modCount: Int = 0

        /**
         * Copies all three fields under lock, so a reader holding lock never sees a list and
         * versions from different writes; a non-ListStateRecord argument fails the cast.
         */
        override fun assign(value: Node) = synchronized(lock) {
            (value as ListStateRecord<T>).let {
                list = it.list
                writeVersion = it.writeVersion
                modCount = it.modCount
            }
        }

        /**
         * The new record shares this list, but its writeVersion and modCount start at 0.
         */
        override fun create(): Node = ListStateRecord(list)
    }

    /**
     * Example of the retry: this call reads writeVersion 3, another writer commits 4 first, the
     * compare fails, and the loop rebuilds from the newer list.
     */
    override fun add(element: T): Boolean {
        while (true) {
            val current: ListStateRecord<T>
            val oldList: PersistentList<T>
            val version: Int
            val nextList: PersistentList<T>

            // Version and list are read together under lock so that both come from the same record
            // state.
            synchronized(lock) {
                current = state.current()
                version = current.writeVersion
                oldList = current.list
            }
            nextList = oldList.add(element)
            // An equal list means nothing changed, so no record is written.
            if (nextList == oldList) return false

            val record = state
            val composition: SnapshotHandle
            // snapshotLock wraps lock here and in every other write; keep this nesting order,
            // because taking them in reverse elsewhere can deadlock.
            val wasSuccess = synchronized(snapshotLock) {
                composition = currentSnapshot()
                val writable = record.writable(this, composition)
                synchronized(lock) {
                    val version2 = writable.writeVersion
                    // A changed version means another write committed after the read; false sends
                    // the loop back to retry.
                    if (version2 != version) return@synchronized false

                    writable.list = nextList
                    ++writable.modCount
                    writable.writeVersion = version + 1
                    true
                }
            }

            // This runs for failed attempts too, before the retry.
            notifyWrite(composition, this)
            if (wasSuccess) return true
        }
    }

    /**
     * Same retry scheme as add(element), inserting at index; an unchanged list simply ends the
     * call.
     */
    override fun add(index: Int, element: T) {
        while (true) {
            val current: ListStateRecord<T>
            val addition: PersistentList<T>
            val version: Int
            val oldList: PersistentList<T>

            synchronized(lock) {
                current = state.current()
                version = current.writeVersion
                oldList = current.list
            }
            addition = oldList.add(index, element)
            if (oldList == addition) return

            val record = state
            val composition: SnapshotHandle
            val wasSuccess = synchronized(snapshotLock) {
                composition = currentSnapshot()
                val writable = record.writable(this, composition)
                synchronized(lock) {
                    writable.run {
                        if (writeVersion != version) return@synchronized false
                        list = addition
                        ++modCount
                        writeVersion = version + 1
                    }
                    true
                }
            }
            notifyWrite(composition, this)
            if (wasSuccess) return
        }
    }

    /**
     * Runs the builder's addAll through updateList; an empty collection leaves the list equal, so
     * false is returned and nothing is written.
     */
    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        return updateList { it.addAll(index, elements) }
    }

    /**
     * An empty collection yields an equal list and returns false without a write.
     */
    override fun addAll(elements: Collection<T>): Boolean {
        while (true) {
            val current: ListStateRecord<T>
            val oldList: PersistentList<T>
            val version: Int
            val addition: PersistentList<T>

            synchronized(lock) {
                current = state.current()
                version = current.writeVersion
                oldList = current.list
            }

            addition = oldList.addAll(elements)

            if (addition == oldList) return false

            val record = state
            val composition: SnapshotHandle
            val wasSuccess = synchronized(snapshotLock) {
                composition = currentSnapshot()
                val writable = record.writable(this, composition)
                synchronized(lock) {
                    writable.run {
                        if (writeVersion != version) return@synchronized false
                        list = addition
                        ++modCount
                        writeVersion = version + 1
                    }
                    true
                }
            }
            notifyWrite(composition, this)
            if (wasSuccess) return true
        }
    }

    /**
     * Unconditional write with no version compare or retry; bumping writeVersion makes any writer
     * that read the old version fail its check and retry against the empty list.
     */
    override fun clear() {
        val record = state
        val composition: SnapshotHandle
        synchronized(snapshotLock) {
            composition = currentSnapshot()
            val writable = record.writable(this, composition)
            synchronized(lock) {
                writable.run {
                    list = persistentListOf()
                    ++writeVersion
                    ++modCount
                }
            }
        }
        notifyWrite(composition, this)
    }

    override fun contains(element: T): Boolean {
        // Reads take the record from readable() without lock; the PersistentList they get is
        // immutable, so later commits never change it.
        val list = readable().list
        return list.contains(element)
    }


    override fun containsAll(elements: Collection<T>): Boolean {
        val list = readable().list
        return list.containsAll(elements)
    }

    override fun get(index: Int): T {
        val list = readable().list
        return list[index]
    }

    override fun indexOf(element: T): Int {
        val list = readable().list
        return list.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return readable().list.isEmpty()
    }

    override fun iterator(): MutableIterator<T> = listIterator()

    override fun lastIndexOf(element: T): Int {
        val list = readable().list
        return list.lastIndexOf(element)

    }

    override fun listIterator(): MutableListIterator<T> = SnapshotListIterator(this, 0)

    override fun listIterator(index: Int): MutableListIterator<T> =
        SnapshotListIterator(this, index)


    /**
     * Removes the first matching element; with no match the list stays equal and false is returned
     * without a write.
     */
    override fun remove(element: T): Boolean {
        while (true) {
            val current: ListStateRecord<T>
            val oldList: PersistentList<T>
            val version: Int
            val addition: PersistentList<T>

            synchronized(lock) {
                current = state.current()
                version = current.writeVersion
                oldList = current.list
            }

            addition = oldList.remove(element)
            if (addition == oldList) return false

            val record = state
            val composition: SnapshotHandle
            val wasSuccess = synchronized(snapshotLock) {
                composition = currentSnapshot()
                val writable = record.writable(this, composition)
                synchronized(lock) {
                    writable.run {
                        if (writeVersion != version) return@synchronized false
                        list = addition
                        ++modCount
                        writeVersion = version + 1
                    }
                    true
                }
            }

            notifyWrite(composition, this)
            if (wasSuccess) return true
        }
    }

    /**
     * Example: removing [x] from [a, b] gives an equal list and returns false at once, while
     * removing [a] commits [b].
     */
    override fun removeAll(elements: Collection<T>): Boolean {
        while (true) {
            val current: ListStateRecord<T>
            val oldList: PersistentList<T>
            val version: Int
            val addition: PersistentList<T>

            synchronized(lock) {
                current = state.current()
                version = current.writeVersion
                oldList = current.list
            }

            addition = oldList.removeAll(elements)
            if (addition == oldList) return false

            val record = state
            val composition: SnapshotHandle
            val wasSuccess = synchronized(snapshotLock) {
                composition = currentSnapshot()
                val writable = record.writable(this, composition)
                synchronized(lock) {
                    writable.run {
                        if (writeVersion != version) return@synchronized false
                        list = addition
                        ++modCount
                        writeVersion = version + 1
                    }
                    true
                }
            }

            notifyWrite(composition, this)
            if (wasSuccess) return true
        }
    }

    override fun removeAt(index: Int): T {
        // old is read once, before the loop, so an invalid index fails here, and a retry still
        // returns this value.
        val old: T = get(index)
        while (true) {
            val current: ListStateRecord<T>
            val currentList: PersistentList<T>
            val version: Int
            val addition: PersistentList<T>

            synchronized(lock) {
                current = state.current()
                version = current.writeVersion
                currentList = current.list
            }

            addition = currentList.removeAt(index)

            if (addition == currentList) return old

            val record = state
            val composition: SnapshotHandle
            val wasSuccess = synchronized(snapshotLock) {
                composition = currentSnapshot()
                val writable = record.writable(this, composition)
                synchronized(lock) {
                    val localVersion = writable.writeVersion
                    if (localVersion != version) return@synchronized false
                    writable.run {
                        list = addition
                        ++modCount
                        writeVersion = localVersion + 1
                    }
                    true
                }
            }

            notifyWrite(composition, this)
            if (wasSuccess) return old
        }
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        return updateList { it.retainAll(elements) }
    }

    override fun set(index: Int, element: T): T {
        // Setting an element equal to the current one gives an equal list, so the call returns
        // without writing.
        val old: T = get(index)
        while (true) {
            val current: ListStateRecord<T>
            val currentList: PersistentList<T>
            val version: Int
            val addition: PersistentList<T>

            synchronized(lock) {
                current = state.current()
                version = current.writeVersion
                currentList = current.list
            }

            addition = currentList.set(index, element)

            if (addition == currentList) return old

            val record = state
            val composition: SnapshotHandle
            val wasSuccess = synchronized(snapshotLock) {
                composition = currentSnapshot()
                val writable = record.writable(this, composition)
                synchronized(lock) {
                    writable.run {
                        if (writeVersion != version) return@synchronized false
                        list = addition
                        writeVersion = version + 1

                    }
                    true
                }
            }

            notifyWrite(composition, this)
            if (wasSuccess) return old
        }
    }

    override val size: Int get() = readable().list.size

    /**
     * Example with size 5: (1, 5) gives a SubList view, while (3, 2) or (0, 6) goes to
     * failPrecondition.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size)) {
            failPrecondition("fromIndex or toIndex are out of bounds")
        }
        return SubList(this, fromIndex, toIndex)
    }

    /**
     * Prints the list of state.current(), not the record from readable().
     */
    override fun toString(): String = "SnapshotStateList(value=${state.current().list})@${hashCode()}"


    override fun getCurrent(): Node {
        return state
    }

    /**
     * Pushes node in front of the chain; a node that is not a ListStateRecord fails the cast after
     * next is already set.
     */
    override fun setCurrent(node: Node) {
        node.next = state
        state = node as ListStateRecord<T>
    }

    // Runs block on a builder of the current list and commits the built list, retrying when another write won.
    fun updateList(block: (list: MutableList<T>) -> Boolean): Boolean {
        // block runs again on a fresh builder at every retry, so any side effect inside it
        // repeats.
        while (true) {
            val current: ListStateRecord<T>
            val oldList: PersistentList<T>
            val version: Int
            val builder: PersistentList.Builder<T>

            synchronized(lock) {
                current = state.current()
                version = current.writeVersion
                oldList = current.list
            }

            builder = oldList.builder()
            val result = block(builder)
            val nextList = builder.build()

            // If block changed nothing, its result is returned with no write, for example
            // retainAll of a superset returns false.
            if (nextList == oldList) return result

            val writable = state
            val composition: SnapshotHandle
            val wasSuccess = synchronized(snapshotLock) {
                composition = currentSnapshot()
                val writable2 = writable.writable(this, composition)
                synchronized(lock) {
                    val v = writable2.writeVersion
                    if (v != version) return@synchronized false
                    writable2.run {
                        list = nextList
                        // ++writeVersion equals version + 1 here, since the compare just passed.
                        ++writeVersion
                        ++modCount
                    }
                    true
                }
            }
            notifyWrite(composition, this)
            if (wasSuccess) return result
        }
    }

    fun readable(): ListStateRecord<T> = readable(state, this)
    /**
     * Reads modCount from state.current(), not from readable().
     */
    fun getModCount(): Int = state.current().modCount
}
