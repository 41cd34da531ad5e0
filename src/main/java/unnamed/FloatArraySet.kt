/*
 * Gives a float hash set content-based equals, hashCode and toString over an open-addressing
 * layout. metadata packs one control byte per slot, eight to a Long; elements holds the floats by
 * slot index; and mask wraps probe positions. All three methods walk occupied slots with
 * forEachIndexed, and equals also probes the other set's table for each of its own elements before
 * comparing counts.
 */
package unnamed

abstract class FloatArraySet {
    var metadata: LongArray = EmptyLongArray
    var elements: FloatArray = EmptyFloatArray
    var mask: Int = 0

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FloatArraySet) return false
        val table = this.elements
        var count = 0
        forEachIndexed { _, index ->
            count++
            val element = table[index]
            // Look the element up in the other set's table
            val hash = element.hashCode() * -862048943
            val spread = hash xor (hash shl 16)
            val low = spread and 0x7F
            val otherMask = other.mask
            var probeOffset = (spread ushr 7) and otherMask
            var probeIndex = 0
            probe@ while (true) {
                val otherMetadata = other.metadata
                val g = probeOffset shr 3
                val s = (probeOffset and 7) shl 3
                // Reads eight control bytes starting at any slot. For example, offset 11 joins the
                // top five bytes of word 1 with the low three bytes of word 2. The final mask
                // zeroes that second part when s is 0, because a Long shifted by 64 is not shifted
                // at all.
                val value = (otherMetadata[g] ushr s) or
                    (otherMetadata[g + 1] shl (64 - s) and (-s.toLong() shr 63))
                val hash2 = low.toLong() * 0x0101010101010101L xor value
                // Flags the bytes that may equal low. Each flag is checked against the stored
                // float, so a false flag only costs one comparison.
                var matches = (hash2 - 0x0101010101010101L) and hash2.inv() and -0x7f7f7f7f7f7f7f80L
                while (matches != 0L) {
                    val bitIndex = (probeOffset + (matches.countTrailingZeroBits() shr 3)) and otherMask
                    if (other.elements[bitIndex] == element) {
                        break@probe
                    }
                    matches = matches and (matches - 1)
                }
                if (value.inv() shl 6 and value and -0x7f7f7f7f7f7f7f80L != 0L) {
                    // This return sits inside an inline lambda, so it leaves equals itself: the
                    // element was not found in other.
                    return false
                }
                probeIndex += 8
                // The step grows by 8 each round; with mask 31 and a start of 3, the offsets are
                // 3, 11, 27 and then 19.
                probeOffset = (probeOffset + probeIndex) and otherMask
            }
        }
        var otherCount = 0
        other.forEachIndexed { _, _ -> otherCount++ }
        // Every one of this set's elements was found in other, so equal counts mean other holds no
        // extra elements.
        return count == otherCount
    }

    final override fun hashCode(): Int {
        var result = 0
        val table = this.elements
        forEachIndexed { _, index ->
            result += table[index].hashCode()
        }
        return result
    }

    final override fun toString(): String {
        val sb = StringBuilder().apply { append("[") }
        val table = this.elements
        var count = 0
        this.forEachIndexed { _, i ->
            if (count == -1) {
                sb.append("...")
                return sb.toString()
            }
            if (count != 0) {
                sb.append(", ")
            }
            sb.append(table[i])
            count++
        }
        sb.append("]")
        return sb.toString()
    }

    // Visits every occupied slot, passing its position in the group and its index in the table.
    private inline fun forEachIndexed(action: (Int, Int) -> Unit) {
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        for (groupIndex in 0..lastIndex) {
            var slot = metadata[groupIndex]
            if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Gives 7 for the last group and 8 for every other group. For example, with
                // metadata of size 3, group 0 has 8 slots and group 1 has 7.
                val slotCount = 8 - (groupIndex - lastIndex).inv().ushr(31)
                for (iterationIndex in 0 until slotCount) {
                    // A low byte below 128, with its top bit clear, marks an occupied slot.
                    if (slot and 0xFFL < 128L) {
                        action(iterationIndex, (groupIndex shl 3) + iterationIndex)
                    }
                    slot = slot shr 8
                }
                if (slotCount != 8) return
            }
        }
    }
}
