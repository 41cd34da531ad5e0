/*
 * Holds long keys sorted ascending with parallel values, where a null value marks an empty slot.
 * indexOfKey searches the first size keys, and put builds a fresh, compacted copy rather than
 * editing these arrays.
 */
package unnamed

/**
 * Immutable list of values ordered by their long keys; [put] returns a new copy.
 */
internal class LongKeyedArray(
    val size: Int,
    val keys: LongArray,
    val values: Array<Any?>
) {

    /**
     * Binary search over [keys]; returns the index of [key], or a negative value when it is absent.
     */
    fun indexOfKey(key: Long): Int {
        val lastIndex = size - 1
        if (lastIndex == -1) return -1
        val keys = keys

        if (lastIndex == 0) {
            val first = keys[0]
            return when {
                first == key -> 0
                first > key -> -2
                else -> -1
            }
        }

        var lo = 0
        var hi = lastIndex

        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val cmp = keys[mid] - key

            if (cmp < 0L) {
                lo = mid + 1
            } else if (cmp > 0L) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        // When the key is not found, the insertion point is encoded as -(lo + 1); for example,
        // keys [10, 20, 30] and key 25 end with lo = 2, giving -3.
        return -(lo + 1)
    }

    /**
     * Returns a copy holding the non-null entries plus [key] -> [value], kept in key order.
     */
    fun put(key: Long, value: Any?): LongKeyedArray {
        val oldValues = values
        // Only non-null values are counted, so null slots are dropped from the copy and the new
        // arrays hold exactly those entries plus the new one.
        val oldSize = oldValues.count { it != null }
        val newSize = oldSize + 1

        val newKeys = LongArray(newSize)
        val newValues = Array<Any?>(newSize) { null }

        if (newSize > 1) {
            var i = 0
            var j = 0
            val oldKeys = keys
            val oldMapSize = size

            while (i < newSize && j < oldMapSize) {
                val k = oldKeys[j]
                val v = oldValues[j]

                // The first larger key fixes the insertion point. For example, with keys [10, 20,
                // 30], values [a, null, c] and put(25, x), the loop copies 10, skips the null at
                // 20 and writes 25 here, then the tail loop adds 30, giving [10, 25, 30].
                if (k > key) {
                    newKeys[i] = key
                    newValues[i] = value
                    i++
                    break
                }

                if (v != null) {
                    newKeys[i] = k
                    newValues[i] = v
                    i++
                }
                j++
            }

            // The scan ran out without finding a larger key, so the new pair goes last, at index
            // oldSize.
            if (j == oldMapSize) {
                newKeys[oldSize] = key
                newValues[oldSize] = value
            } else {
                while (i < newSize) {
                    val k = oldKeys[j]
                    val v = oldValues[j]
                    if (v != null) {
                        newKeys[i] = k
                        newValues[i] = v
                        i++
                    }
                    j++
                }
            }
        } else {
            newKeys[0] = key
            newValues[0] = value
        }

        return LongKeyedArray(newSize, newKeys, newValues)
    }
}
