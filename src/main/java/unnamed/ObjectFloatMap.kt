package unnamed

import java.util.NoSuchElementException

/**
 * Open-addressing map: one control byte per slot, eight packed per Long in metadata; keys and
 * values are parallel arrays indexed by slot. A full slot's control byte has its high bit clear.
 */
abstract class ObjectFloatMap<K> {
    @JvmField
    var keys: Array<Any?> = eK2.d_3

    @JvmField
    var values: FloatArray = PH0.a

    @JvmField
    var metadata: LongArray = Dm2.a

    @JvmField
    var capacityMask: Int = 0

    @JvmField
    var size: Int = 0

    fun findIndex(key: K): Int {
        var probeOffset = 0
        // Spreads the key's hash bits; a null key hashes as 0.
        val hashCode = (key?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        // Low 7 bits are matched against control bytes; the higher bits (hash ushr 7) pick the
        // first probe position.
        val hash2 = hash and 0x7F
        val mask = capacityMask
        var probe = hash ushr 7

        while (true) {
            val offset = probe and mask
            val metadata = this.metadata

            // Read 8 entries at a time
            val wordIndex = offset shr 3
            // Bit offset of the slot within its word, e.g. offset 11 gives wordIndex 1 and shift
            // 24.
            val shift = (offset and 7) shl 3
            val low = metadata[wordIndex] ushr shift
            // Pulls the following bytes from the next Long so 8 consecutive control bytes are read
            // across a word boundary. When shift is 0 the mask is 0, because shl 64 acts as shl 0
            // on the JVM. metadata needs one word past the last group.
            val word = metadata[wordIndex + 1] shl (64 - shift) and (-shift.toLong() shr 63) or low

            // Create a bitmask where each bit is set to 1 if the 8-bit slot
            // in `word` matches `hash2` (-9187201950435737472L is 0x8080808080808080)
            val matches = hash2 * 72340172838076673L xor word
            // Multiplying by 72340172838076673L copies hash2 into all eight bytes, so matching
            // bytes become zero after the xor. This test flags those bytes, and each candidate is
            // then confirmed by comparing keys.
            var slotMask = matches.inv() and (matches - 72340172838076673L) and -9187201950435737472L

            while (slotMask != 0L) {
                // Get next matching slot
                val index = ((slotMask.countTrailingZeroBits() shr 3) + offset) and mask

                // Get and compare keys
                if (keys[index] == key) {
                    return index
                }
                // Clears the lowest set bit to move on to the next candidate.
                slotMask = slotMask and slotMask - 1L
            }

            // Check for an empty tile: this can terminate the search but needs to be
            // checked *after* we have checked for matching keys
            if (word and (word.inv() shl 6) and -9187201950435737472L != 0L) {
                // -1 means the key is absent.
                return -1
            }

            // The distance from the start grows 8, 24, 48, ... as each round adds 8 more.
            probeOffset += 8
            probe = offset + probeOffset
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ObjectFloatMap<*>) {
            return false
        }
        // Different sizes can never be equal, so the per-key lookups are skipped.
        if (other.size != size) {
            return false
        }
        val thisKeys = keys
        val thisValues = values
        val thisMetadata = metadata
        // The final metadata word is never a group start, so iteration stops one word before it.
        val lastIndex = thisMetadata.size - 2
        var i = 0

        while (i <= lastIndex) {
            var slots = thisMetadata[i]
            // A word is skipped only when all eight bytes have the high bit set and bit 0 clear.
            if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                val startIndex = i shl 3

                // Force to be unsigned, so the high bits are filled with zeroes
                val iterateCount = 8 - ((i - lastIndex).inv() ushr 31)

                for (j in 0..<iterateCount) {
                    // A full slot has the high bit of its control byte cleared
                    if (slots and 0xFFL < 128L) {
                        val index = startIndex + j
                        val k = thisKeys[index]
                        val vThis = thisValues[index]
                        val index2 = (other as ObjectFloatMap<Any?>).findIndex(k)

                        if (index2 < 0) {
                            return false
                        }

                        val vOther = other.values[index2]
                        // Primitive float comparison, so a NaN value makes two distinct maps
                        // unequal.
                        if (vThis != vOther) {
                            return false
                        }
                    }
                    slots = slots shr 8
                }
                if (iterateCount != 8) {
                    return true
                }
            }

            i++
        }

        return true
    }

    final override fun hashCode(): Int {
        var result = 0

        val keys = keys
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2

        var i = 0

        while (i <= lastIndex) {
            var slots = metadata[i]
            if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                val startIndex = i shl 3

                // Force to be unsigned, so the high bits are filled with zeroes
                val iterateCount = 8 - ((i - lastIndex).inv() ushr 31)

                for (j in 0..<iterateCount) {
                    // A full slot has the high bit of its control byte cleared
                    if (slots and 0xFFL < 128L) {
                        val index = startIndex + j
                        val key = keys[index]
                        val value = values[index]

                        // combine hash codes for both elements
                        result += (key?.hashCode() ?: 0) xor value.hashCode()
                    }
                    slots = slots shr 8
                }

                if (iterateCount != 8) {
                    return result
                }
            }
            i++
        }

        return result
    }

    final override fun toString(): String {
        // An empty map prints as "{}" without scanning metadata.
        if (size == 0) {
            return "{}"
        }
        val thisKeys = keys
        val thisValues = values
        val thisMetadata = metadata
        val lastIndex = thisMetadata.size - 2
        var i = 0
        var count = 0

        val sb = StringBuilder()
        sb.append('{')
        while (i <= lastIndex) {
            var slots = thisMetadata[i]
            if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                val startIndex = i shl 3

                // Force to be unsigned, so the high bits are filled with zeroes
                val iterateCount = 8 - ((i - lastIndex).inv() ushr 31)

                for (j in 0..<iterateCount) {
                    // A full slot has the high bit of its control byte cleared
                    if (slots and 0xFFL < 128L) {
                        val index = startIndex + j
                        // A map stored as its own key prints as "(this)" rather than recursing.
                        val key: Any? = if (thisKeys[index] === this) "(this)" else thisKeys[index]
                        val value = thisValues[index]
                        sb.append(key)
                        sb.append('=')
                        sb.append(value)
                        count++
                        if (count < size) {
                            sb.append(',')
                            sb.append(' ')
                        }
                    }
                    slots = slots shr 8
                }
                if (iterateCount != 8) {
                    break
                }
            }
            i++
        }
        sb.append('}')
        return sb.toString()
    }
}
