/*
 * Reads an open-addressed hash map from Long keys to values. keys and values share slot indices,
 * and controlBytes holds one byte per slot, packed eight per Long. A byte below 0x80 marks a used
 * slot and holds 7 bits of the key's hash, and 0x80 marks an empty slot. Lookups probe eight slots
 * at a time and stop at the first group that has an empty byte. equals, hashCode and toString scan
 * every group and visit only used slots.
 */
package unnamed

// 0x8080808080808080: the high bit of every byte
private const val MSB_OF_BYTES = -0x7F7F7F7F7F7F7F80L
// 0x0101010101010101: the low bit of every byte
private const val LSB_OF_BYTES = 0x0101010101010101L

abstract class SwissTableMap<V> {
    @JvmField
    var size: Int = 0

    @JvmField
    var values: Array<Any?> = EmptyArrays.EMPTY_OBJECTS
    /**
     * There is one trailing Long beyond the slot bytes, so an eight-byte group read starting at
     * any slot always has a following word to borrow from.
     */
    @JvmField
    var controlBytes: LongArray = SwissTableUtil.EMPTY_GROUP
    @JvmField
    var keys: LongArray = LongArrays.EMPTY_LONGS
    @JvmField
    var mask: Int = 0

    fun containsKey(key: Long): Boolean {
        // The key's hash is multiplied by a fixed constant and mixed with a 16-bit left shift of
        // itself. The low 7 bits become the byte to match, and the remaining bits pick the first
        // slot.
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val next = hash and 0x7F
        val mask = this.mask
        var index = (hash ushr 7) and mask
        var striding = 0

        // Probes group by group until the key or an empty slot is found.
        while (true) {
            val metadata = controlBytes
            val wordIndex = index shr 3
            val bitOffset = (index and 7) shl 3
            // Gathers the 8 control bytes starting at the slot, which may span two Longs. For
            // example, index 10 gives (word 2 shl 48) or (word 1 ushr 16). When the offset is 0,
            // the sign mask drops the upper word, because shl 64 would act as shl 0.
            val group = ((metadata[wordIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                    (metadata[wordIndex] ushr bitOffset)

            // Finds the bytes of the group equal to `next`.
            val xorNext = (next * LSB_OF_BYTES) xor group
            // A byte equal to next becomes 0 after the xor, and this expression sets the high bit
            // of such zero bytes. Each candidate is then checked by comparing the stored key.
            var locOfNext = xorNext.inv() and
                    (xorNext - LSB_OF_BYTES) and
                    MSB_OF_BYTES
            while (locOfNext != 0L) {
                // Trailing zeros divided by 8 give the byte position within the group, which is
                // added to the start index and wrapped by mask.
                val matchIndex = ((java.lang.Long.numberOfTrailingZeros(locOfNext) shr 3) + index) and mask
                if (keys[matchIndex] == key) {
                    return true
                }
                locOfNext = locOfNext and locOfNext - 1L
            }
            // The high bit is set and bit 1 is clear only for 0x80, so 0xFF and 0xFE do not count
            // as empty.
            val empty = (group and (group.inv() shl 6)) and MSB_OF_BYTES
            if (empty != 0L) {
                // An empty slot in the group ends the probe.
                return false
            }
            striding += 8
            // The stride grows by 8 on each miss. With start 5 and mask 31, the probe visits 5,
            // 13, 29 and then 21.
            index = (index + striding) and mask
        }
    }

    /**
     * Uses the same probe as containsKey. A null result means either the key is absent or its
     * stored value is null, and containsKey tells the two apart.
     */
    fun getValue(key: Long): V? {
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val next = hash and 0x7F
        val mask = this.mask
        var index = (hash ushr 7) and mask
        var striding = 0

        // Probes group by group until the key or an empty slot is found.
        while (true) {
            val metadata = controlBytes
            val wordIndex = index shr 3
            val bitOffset = (index and 7) shl 3
            val group = ((metadata[wordIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                    (metadata[wordIndex] ushr bitOffset)

            // Finds the bytes of the group equal to `next`.
            val xorNext = (next * LSB_OF_BYTES) xor group
            var locOfNext = xorNext.inv() and
                    (xorNext - LSB_OF_BYTES) and
                    MSB_OF_BYTES
            while (locOfNext != 0L) {
                val matchIndex = ((java.lang.Long.numberOfTrailingZeros(locOfNext) shr 3) + index) and mask
                if (keys[matchIndex] == key) {
                    @Suppress("UNCHECKED_CAST")
                    return values[matchIndex] as V
                }
                locOfNext = locOfNext and locOfNext - 1L
            }
            val empty = (group and (group.inv() shl 6)) and MSB_OF_BYTES
            if (empty != 0L) {
                // An empty slot in the group ends the probe.
                return null
            }
            striding += 8
            index = (index + striding) and mask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SwissTableMap<*>) {
            return false
        }
        if (other.size != this.size) {
            return false
        }
        val keys = keys
        val values = values
        val metadata = controlBytes
        val capacity = metadata.size - 2
        for (i in 0..capacity) {
            var g = metadata[i]
            // Groups whose bytes are all empty (0x80) or 0xFE are skipped; other groups are
            // scanned byte by byte.
            if (g.inv() shl 7 and g and MSB_OF_BYTES != MSB_OF_BYTES) {
                // The final group reads 7 bytes and then ends the scan. For example, with 4 Longs
                // the bound is 2: i = 0 and 1 read 8 bytes each, and i = 2 reads 7.
                val inc = 8 - ((i - capacity).inv() ushr 31)
                for (j in 0 until inc) {
                    if (g and 0xFFL < 0x80L) {
                        val slot = (i shl 3) + j
                        val key = keys[slot]
                        val value = values[slot]
                        if (value == null) {
                            // A stored null matches only if the other map also maps the key to
                            // null rather than lacking it.
                            if (other.getValue(key) != null || !other.containsKey(key)) {
                                return false
                            }
                        } else if (value != other.getValue(key)) {
                            return false
                        }
                    }
                    g = g shr 8
                }
                if (inc != 8) {
                    return true
                }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val keys = keys
        val values = values
        val metadata = controlBytes
        val capacity = metadata.size - 2
        var h = 0
        for (i in 0..capacity) {
            var g = metadata[i]
            if (g.inv() shl 7 and g and MSB_OF_BYTES != MSB_OF_BYTES) {
                val inc = 8 - ((i - capacity).inv() ushr 31)
                for (j in 0 until inc) {
                    if (g and 0xFFL < 0x80L) {
                        val slot = (i shl 3) + j
                        // Summing key and value hashes makes the result independent of slot order,
                        // and a null value adds 0.
                        h += keys[slot].hashCode() xor values[slot].hashCode()
                    }
                    g = g shr 8
                }
                if (inc != 8) {
                    break
                }
            }
        }
        return h
    }

    override fun toString(): String {
        if (size == 0) return "{}"

        val sb = StringBuilder().append('{')
        var sep = 0
        val keys = keys
        val values = values
        val metadata = controlBytes
        val capacity = metadata.size - 2
        for (i in 0..capacity) {
            var g = metadata[i]
            if (g.inv() shl 7 and g and MSB_OF_BYTES != MSB_OF_BYTES) {
                val inc = 8 - ((i - capacity).inv() ushr 31)
                for (j in 0 until inc) {
                    if (g and 0xFFL < 0x80L) {
                        val slot = (i shl 3) + j
                        val key = keys[slot]
                        val value = values[slot]

                        sb.append(key)
                        sb.append('=')
                        // A map that contains itself prints "(this)" instead of recursing forever.
                        sb.append(if (value === this) "(this)" else value)

                        sep++
                        if (sep < size) {
                            sb.append(',').append(' ')
                        }
                    }
                    g = g shr 8
                }
                if (inc != 8) {
                    break
                }
            }
        }
        sb.append('}')
        return sb.toString()
    }
}
