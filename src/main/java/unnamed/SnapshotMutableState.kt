/*
 * Keeps one value as a chain of snapshot records. Reads resolve the record visible to the current
 * snapshot. A write that the policy judges different updates an overwritable record while holding
 * the global lock, then sends a notification after the lock is released. Merge settles conflicting
 * writes by keeping the current record only when the current and applied values are equivalent.
 */
package unnamed

open class SnapshotValueState<T>(
    value : T,
    override val policy : EquivalencePolicy<T>,
) : StateObjectBase(), PolicyMutableState<T> {

    @JvmField
    var firstStateRecord : ValueRecord<T>

    init {
        val record = ValueRecord(value)
        // Inside a snapshot, a preexisting record is chained behind the first one.
        if (SnapshotRecords.threadSnapshot.get() != null) {
            val preexisting = ValueRecord(value)
            preexisting.snapshotId = 1
            record.next = preexisting
        }
        firstStateRecord = record
    }

    override fun getValue() : T = SnapshotRecords.readable(firstStateRecord, this).value

    override fun setValue(value : T) {
        val current = SnapshotRecords.current(firstStateRecord)
        // Equivalent writes return early, so they neither touch any record nor notify observers.
        if (!policy.equivalent(current.value, value)) {
            val record = firstStateRecord
            val snapshot : StateSnapshot
            synchronized(SnapshotRecords.lock) {
                snapshot = SnapshotRecords.currentSnapshot()
                SnapshotRecords.overwritable(record, this, snapshot, current).value = value
            }
            // Notification runs outside the lock, using the snapshot captured inside it.
            SnapshotRecords.notifyWrite(snapshot, this)
        }
    }

    override fun firstStateRecord() : Record = firstStateRecord

    @Suppress("UNCHECKED_CAST")
    override fun merge(
        previous : Record,
        current : Record,
        applied : Record,
    ) : Record? {
        previous as ValueRecord<T>
        val currentValue = (current as ValueRecord<T>).value
        val appliedValue = (applied as ValueRecord<T>).value
        // With current 3 and applied 3 the current record is returned; with 3 and 4 the result is
        // null, meaning no merge.
        return if (!policy.equivalent(currentValue, appliedValue)) null else current
    }

    @Suppress("UNCHECKED_CAST")
    override fun prependStateRecord(value : Record) {
        firstStateRecord = value as ValueRecord<T>
    }

    override fun toString() = "MutableState(value=${SnapshotRecords.current(firstStateRecord).value})@${hashCode()}"

    class ValueRecord<T>(@JvmField var value : T) : Record() {

        @Suppress("UNCHECKED_CAST")
        override fun assign(value : Record) {
            this.value = (value as ValueRecord<T>).value
        }

        override fun create() : Record = ValueRecord(this.value)
    }
}
