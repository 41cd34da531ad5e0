/*
 * Implements a multimap over a SwissTable kept in the untyped table field. A lone value is stored
 * directly, and it becomes a ValueSet once a second, different value arrives under the same key.
 * put adds a value, remove drops one key-value pair, and removeByValue sweeps every full slot,
 * deleting any key left with nothing. Every method casts table, so an instance made with the
 * marker constructor needs table assigned before use.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

/**
 * Maps each key to a single value or, when several distinct values are added under one key,
 * to a [ValueSet] holding all of them.
 */
internal class MultiValueMap {
    /**
     * A single value is matched with equals, while a set defers to removeValue; in both cases the
     * key is removed once it holds no values.
     */
    fun remove(key: Any?, value: Any?): Boolean {
        val table = this.table as SwissTable<Any?, Any?>
        val entry = table.get(key) ?: return false
        return if (entry is ValueSet<*>) {
            val values = entry as ValueSet<Any?>
            val success = values.removeValue(value)
            if (success && values.isEmpty()) {
                table.remove(key)
            }
            success
        } else {
            if (entry == value) {
                table.remove(key)
                true
            } else false
        }
    }

    fun removeByValue(value: Any?) {
        val table = this.table as SwissTable<Any?, Any?>
        val metadata = table.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return
        var group = 0
        while (true) {
            var slots = metadata[group]
            // Skip groups in which no slot holds an entry.
            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Groups before lastIndex scan all 8 slots, and the group at lastIndex scans 7:
                // with group 3 and lastIndex 3 this gives 8 minus 1, after which the sweep
                // returns.
                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                for (offset in 0 until slotCount) {
                    // A metadata byte below 0x80 marks a full slot.
                    if ((slots and 0xffL) < 128L) {
                        val slot = (group shl 3) + offset
                        val existing = table.values[slot]
                        val emptied = if (existing is ValueSet<*>) {
                            val values = existing as ValueSet<Any?>
                            values.removeValue(value)
                            values.isEmpty()
                        } else {
                            // Single values are matched by identity here, unlike the equals check
                            // in remove.
                            existing === value
                        }
                        if (emptied) {
                            table.deleteSlot(slot)
                        }
                    }
                    slots = slots shr 8
                }
                if (slotCount != 8) {
                    return
                }
            }
            if (group == lastIndex) {
                return
            }
            group++
        }
    }

    @JvmField
    var table: Any? = null

    constructor() {
        table = SwissTableUtil.createEmptyMap<Any?, Any?>()
    }

    /** Leaves [table] unset. */
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int)

    fun put(key: Any?, value: Any?) {
        val table = this.table as SwissTable<Any?, Any?>
        val index = table.indexOf(key)
        val existing = if (index < 0) null else table.values[index]
        val merged: Any?
        if (existing != null) {
            if (existing is ValueSet<*>) {
                merged = (existing as ValueSet<Any?>).apply { add(value) }
            } else if (existing !== value) {
                val newSet = ValueSet<Any?>()
                newSet.add(existing)
                newSet.add(value)
                merged = newSet
            } else {
                merged = existing
            }
        } else {
            merged = value
        }
        // A negative index from indexOf encodes the free slot, so an index of -4 writes the key
        // and value at slot 3.
        if (index < 0) {
            table.keys[-index - 1] = key
            table.values[-index - 1] = merged
        } else {
            table.values[index] = merged
        }
    }
}
