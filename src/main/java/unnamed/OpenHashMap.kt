package unnamed

public abstract class OpenHashMap<K, V> {

    /**
     * The capacity of the map, also used as the mask when probing.
     */
    @JvmField
    internal var _capacity: Int = 0

    /**
     * The size of the map.
     */
    @JvmField
    public var size: Int = 0

    /**
     * The metadata of the map, one byte per slot.
     * A byte below 0x80 marks a full slot and holds 7 bits of the key's hash.
     */
    @JvmField
    internal var metadata: LongArray = EMPTY_GROUP

    /**
     * The array of keys.
     */
    @JvmField
    internal var keys: Array<Any?> = EMPTY_OBJECTS

    /**
     * The array of values.
     */
    @JvmField
    public var values: Array<Any?> = keys

    /**
     * `true` if this map has a key [key], `false` otherwise.
     *
     * @param key the key whose presence in this map is to be tested
     */
    public fun containsKey(key: K): Boolean {
        // Null keys hash as 0; the low 7 bits become h2, and the remaining bits, masked by
        // capacity, give the first probe slot.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val h2 = spread and 0x7f
        val capacity = _capacity
        var probeOffset = (spread ushr 7) and capacity
        var probeIndex = 0
        while (true) {
            val metadata = this.metadata
            val slotOffset = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            // Reads 8 metadata bytes starting at probeOffset across two longs. When bitOffset is
            // 0, the mask drops the neighbour word, because a 64-bit shift acts as a shift of 0.
            val group = ((metadata[slotOffset + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (metadata[slotOffset] ushr bitOffset)
            val matchBits = h2 * 0x0101010101010101L xor group
            // Sets the high bit of each byte that equals h2. Stray matches can occur, so the key
            // itself is always compared.
            var matches = matchBits.inv() and (matchBits - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // Trailing zeros divided by 8 give the byte position of the match within the
                // group.
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and capacity
                if (keys[index] == key) {
                    return true
                }
                // Clears the lowest set bit to move on to the next candidate.
                matches = matches and (matches - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }
            probeIndex += 8
            // The step grows by 8 on each round, so the probe offsets are triangular multiples of
            // the group size.
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    /**
     * Returns the value to which the specified key [key] is mapped,
     * or `null` if this map contains no mapping for the key.
     */
    public operator fun get(key: K): V? {
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val h2 = spread and 0x7f
        val capacity = _capacity
        var probeOffset = (spread ushr 7) and capacity
        var probeIndex = 0
        while (true) {
            val metadata = this.metadata
            val slotOffset = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            val group = ((metadata[slotOffset + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (metadata[slotOffset] ushr bitOffset)
            val matchBits = h2 * 0x0101010101010101L xor group
            var matches = matchBits.inv() and (matchBits - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and capacity
                if (keys[index] == key) {
                    @Suppress("UNCHECKED_CAST")
                    return values[index] as V?
                }
                matches = matches and (matches - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return null
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    /**
     * Compares the specified object [other] with this map for equality.
     *
     * Returns `true` if the other object is also an [OpenHashMap] of the same size, and
     * has the same key-value mappings as this map.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is OpenHashMap<*, *>) {
            return false
        }

        // Once the sizes are equal, checking only this map's entries against the other map is
        // enough.
        if (other.size != size) {
            return false
        }

        @Suppress("UNCHECKED_CAST")
        val otherMap = other as OpenHashMap<Any?, Any?>

        val keys = this.keys
        val values = this.values
        val metadata = this.metadata

        // The last long is skipped; it only gives the group read a neighbour word.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var index = 0
            while (true) {
                var slot = metadata[index]
                // A word is skipped when every byte has its high bit set and its low bit clear,
                // since it then holds no full slot.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    var m = 0
                    // The final word scans 7 bytes and every other word scans 8; m below 8 then
                    // ends the loop.
                    repeat((8 - ((index - lastIndex).inv() ushr 31))) {
                        if (slot and 0xffL < 128) {
                            val entryIndex = (index shl 3) + m
                            val key = keys[entryIndex]
                            val oValue = values[entryIndex]
                            // For a null value, containsKey separates a missing key from a key
                            // mapped to null.
                            if (oValue == null) {
                                if (otherMap[key] != null || !otherMap.containsKey(key)) {
                                    return false // Key is missing or mapped to a non-null value in the given map
                                }
                            } else {
                                if (oValue != otherMap[key]) {
                                    return false // Key is present but with a different value
                                }
                            }
                        }
                        slot = slot shr 8
                        m++
                    }
                    if (m != 8) break
                }
                if (index == lastIndex) break
                index++
            }
        }
        return true
    }

    /**
     * Returns a hash code value for the map.
     */
    override fun hashCode(): Int {
        var result = 0
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata

        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var index = 0
            while (true) {
                var slot = metadata[index]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    var m = 0
                    repeat((8 - ((index - lastIndex).inv() ushr 31))) {
                        if (slot and 0xffL < 128) {
                            val entryIndex = (index shl 3) + m
                            val key = keys[entryIndex]
                            val value = values[entryIndex]

                            // XOR per entry, summed, does not depend on slot order, so equal maps
                            // give equal hashes.
                            result += key.hashCode() xor value.hashCode()
                        }
                        slot = slot shr 8
                        m++
                    }
                    if (m != 8) break
                }
                if (index == lastIndex) break
                index++
            }
        }
        return result
    }

    /**
     * Returns a string representation of the map.
     */
    override fun toString(): String {
        // An empty map prints as {} without scanning metadata.
        if (size == 0) {
            return "{}"
        }

        val sb = StringBuilder().append('{')
        var index = 0
        var count = 0

        val keys = this.keys
        val values = this.values
        val metadata = this.metadata

        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            while (true) {
                var slot = metadata[index]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    var m = 0
                    repeat(8 - ((index - lastIndex).inv() ushr 31)) {
                        if (slot and 0xffL < 128) {
                            val entryIndex = (index shl 3) + m
                            var k: Any? = keys[entryIndex]
                            var v: Any? = values[entryIndex]
                            // A map that contains itself prints as "(this)" rather than recursing
                            // without end.
                            if (k === this) k = "(this)"
                            sb.append(k)
                            sb.append('=')
                            if (v === this) v = "(this)"
                            sb.append(v)
                            count += 1
                            // The separator goes only between entries, counted against size.
                            if (count < size) sb.append(',').append(' ')
                        }
                        slot = slot shr 8
                        m++
                    }

                    if (m != 8) break
                }
                if (index == lastIndex) break
                index++
            }
        }

        return sb.append('}').toString()
    }
}
