package unnamed

import java.util.NoSuchElementException

/**
 * Base helper class used for those classes that implement a Map of reference type keys to [Int] values
 */
abstract class KeyIntMap<K : Any?> {
    /**
     * Mask for the metadata array used to loop around when the SwissTable capacity is reached
     */
    var mask: Int = 0

    /**
     * Number of key-value pairs present in this map
     */
    var size: Int = 0

    /**
     * SwissTable metadata [LongArray] where key hashes and key probe information is stored
     */
    var metadata: LongArray = SwissTableUtil.EMPTY_GROUP

    /**
     * Storage array where keys are stored
     */
    var keys: Array<Any?> = EmptyObjectArray.EMPTY

    /**
     * Primitive [IntArray] where values are stored
     */
    var values: IntArray = EmptyIntArray.EMPTY

    /**
     * Finds the index in the storage array where the [key] is located.
     *
     * @param key the key for which to find the index in the key storage array
     * @return the index of [key] in the key storage array or -1 if the [KeyIntMap] does not contain the [key] given
     */
    fun findIndex(key: K): Int {
        // Multiplying spreads the key's hash across all bits; a null key hashes as 0, so null is
        // stored and found like any other key.
        val hashCode = (key?.hashCode() ?: 0) * -862048943
        // Folds the low half into the high half, so the probe start, taken from the bits above the
        // lowest 7, also depends on the low bits of the hash.
        val hash1 = hashCode xor (hashCode shl 16)
        // The lowest 7 bits are the tag compared against each metadata byte; a full slot's byte is
        // below 0x80, so its high bit is clear.
        val hash2 = hash1 and 0x7F
        val mask = this.mask
        var probeOffset = hash1 ushr 7
        var probeIndex = 0

        while (true) {
            val index = probeOffset and mask
            // Load the 8 metadata bytes starting at index, which may span two longs
            val metadata = this.metadata
            val slot = index shr 3
            val shift = (index and 7) shl 3
            // Reads 8 bytes from any byte offset. The sign mask is all ones only when shift > 0;
            // at shift 0 a shift by 64 would act as a shift by 0 and wrongly OR in the whole next
            // long. Reading metadata[slot + 1] needs the array to hold one long past the last
            // group.
            val probeMetadata =
                ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or (metadata[slot] ushr shift)

            val matchVector = (hash2 * 0x0101010101010101L) xor probeMetadata
            // Bytes equal to the tag become zero in matchVector, and this zero-byte test sets
            // their high bit. A set bit can be a false hit, so every hit is checked against the
            // stored key.
            var matches = matchVector.inv() and (matchVector - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // Trailing zeros divided by 8 give the byte position inside the group; the mask
                // wraps the slot index past the table's end.
                val found = ((matches.countTrailingZeroBits() shr 3) + index) and mask
                if (keys[found] == key) return found
                // Clears the lowest set bit to move to the next candidate.
                matches = matches and (matches - 1L)
            }

            // A byte with its high bit set and bit 1 clear marks an empty slot. An empty slot ends
            // the probe chain, so the key cannot be further on. High-bit bytes with bit 1 set do
            // not stop the probe.
            val matchEmptyVector = probeMetadata and (probeMetadata.inv() shl 6) and -0x7f7f7f7f7f7f7f80L

            if (matchEmptyVector != 0L) return -1

            // The step grows by 8 on each round, e.g. index + 8, then that index + 16, then that
            // index + 24.
            probeIndex += 8
            probeOffset = index + probeIndex
        }
    }

    /**
     * Returns the value to which the specified [key] is mapped. Throws an [NoSuchElementException] if the
     * [KeyIntMap] does not contains the [key].
     *
     * @param key the key from which the value will be retrieved
     * @return the value from the [values] storage array. Throws an [NoSuchElementException] if this
     * [KeyIntMap] does not contain the key.
     */
    fun getValue(key: K): Int {
        val index = findIndex(key)
        if (index < 0) throw NoSuchElementException("There is no key $key in the map")
        return values[index]
    }

    /**
     * Returns a [String] representing this [KeyIntMap].
     *
     * @return a [String] representation of this [KeyIntMap]
     */
    final override fun toString(): String {
        if (size == 0) return "{}"

        return buildString {
            append('{')
            val keys = this@KeyIntMap.keys
            val values = this@KeyIntMap.values
            val metadata = this@KeyIntMap.metadata
            val lastIndex = metadata.size - 2
            var count = 0
            for (i in 0..lastIndex) {
                var slot = metadata[i]
                // Skip groups in which every slot is empty
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // 7 for the last scanned group (i == lastIndex), 8 for every earlier group.
                    // E.g. lastIndex 3: i = 3 gives 8 - 1 = 7.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xFFL) < 0x80L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            // A map stored as its own key prints as "(this)", so toString does not
                            // recurse forever.
                            if (key === this@KeyIntMap) {
                                append("(this)")
                            } else {
                                append(key)
                            }
                            append('=')
                            append(values[index])
                            count++
                            if (count < this@KeyIntMap.size) append(", ")
                        }
                        slot = slot shr 8
                    }
                    // Only the last group has bitCount 7, so this ends the scan.
                    if (bitCount != 8) break
                }
            }
            append('}')
        }
    }

    /**
     * Compares the specified [other] to this [KeyIntMap] for equality. Returns true if [other] is a [KeyIntMap] and
     * contains the same [size] and key/value pairs as this [KeyIntMap], otherwise false.
     *
     * @param other the other [KeyIntMap] that is being compared for equality with this [KeyIntMap]
     * @return true if [other] is a [KeyIntMap] and contains the same [size] and key/value pairs as this [KeyIntMap]
     * and false otherwise
     */
    @Suppress("UNCHECKED_CAST")
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KeyIntMap<*>) return false
        val otherMap = other as KeyIntMap<Any?>
        // Equal sizes, plus every entry here found in other with the same value, mean both maps
        // hold the same entries.
        if (otherMap.size != this.size) return false

        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skip groups in which every slot is empty
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + j
                        val otherIndex = otherMap.findIndex(keys[index])
                        if (otherIndex < 0 || values[index] != otherMap.values[otherIndex]) return false
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) return true
            }
        }

        return true
    }

    /**
     * Returns a hash code value for this [KeyIntMap].
     *
     * @return the hash code for this [KeyIntMap]
     */
    final override fun hashCode(): Int {
        var hashCode = 0
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skip groups in which every slot is empty
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + j
                        val k = keys[index]
                        val v = values[index]
                        val kHash = k?.hashCode() ?: 0
                        val vHash = v.hashCode() // Int.hashCode()
                        // Adding key-hash xor value-hash per entry does not depend on slot order,
                        // so equal maps with different capacities hash alike.
                        hashCode += kHash xor vHash
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) return hashCode
            }
        }
        return hashCode
    }
}
