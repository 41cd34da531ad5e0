/*
 * A snapshot that may be read but never written, shared through a reference count. The count
 * starts at one, acquire adds one, and release closes the snapshot when the count falls to zero.
 */
package unnamed

class ReadOnlySnapshot(
    snapshotId: Int,
    invalid: SnapshotIdSet,
    val onChanged: ((Any) -> Unit)?
) : Snapshot(snapshotId, invalid) {
    var refCount = 1

    override val readOnly: Boolean
        get() = true

    /**
     * The disposed check makes repeated dispose calls drop only one reference.
     */
    override fun dispose() {
        if (!disposed) {
            release()
            super.dispose()
        }
    }

    override fun reportLeaks() {}

    override fun takeNestedSnapshot(
        readObserver: ((Any) -> Unit)?
    ): Snapshot {
        checkNotNestedSnapshot(this)
        // The nested snapshot reports reads to both the given observer and onChanged, and keeps
        // this snapshot as its parent.
        return NestedReadOnlySnapshot(
            snapshotId, invalid, mergeReadObservers(readObserver, this.onChanged, true),
            this
        )
    }

    override fun getReadObserver(): ((Any) -> Unit)? = onChanged

    override fun getWriteObserver(): ((Any) -> Unit)? {
        // Read-only snapshots have no write observer.
        return null
    }

    override fun reportWriteInReadOnly(state: StateHolder) {
        error("Cannot modify a state object in a read-only snapshot")
    }

    override fun acquire() {
        refCount++
    }

    override fun release() {
        if (--refCount == 0) {
            close()
        }
    }
}
