package unnamed

object SwissTableUtil {
    // 0x8080808080808080
    private const val HIGH_BITS = -0x7F7F7F7F7F7F7F80L

    @JvmField
    val EMPTY_GROUP: LongArray = longArrayOf(-9187201950435737345L, -1L)

    init {
        ScatterHashMap<Any?, Any?>(0)
    }

    @JvmStatic
    fun markDeletedControls(control: LongArray, capacity: Int) {
        // Rounds up to whole groups of eight slots: capacity 15 gives 2.
        val groupCount = (capacity + 7) shr 3
        for (i in 0 until groupCount) {
            val highBits = control[i] and HIGH_BITS
            // Mask is 0xFEFEFEFEFEFEFEFE
            control[i] = -0x101010101010102L and (highBits.inv() + (highBits ushr 7))
        }

        // Replicate sentinel value at the top of the control values
        val lastGroup = control.lastIndex - 1
        // Keeps the low 7 bytes and sets the top byte to 0xFF
        control[lastGroup] = (control[lastGroup] and 0xFFFFFFFFFFFFFFL) or -0x100000000000000L
        // The last word mirrors the first group, so a probe near the end can read eight bytes past
        // the wrap.
        control[control.lastIndex] = control[0]
    }

    @JvmStatic
    fun findEmptyControl(control: LongArray, start: Int, endExclusive: Int): Int {
        // A control byte of 0x80 marks an empty slot.
        for (index in start until endExclusive) {
            // Picks byte (index and 7) of word index/8. For index 10, that is byte 2 of word 1.
            if ((control[index shr 3] shr ((index and 0x07) shl 3)) and 0xFFL == 128L) {
                return index
            }
        }
        return -1
    }

    // Number of slots usable at a 7/8 load factor.
    @JvmStatic
    fun bucketCountFor(elements: Int): Int {
        // 7 gives 6 rather than 7. Otherwise one slot in eight is held back: 16 gives 14.
        return if (elements == 7) {
            6
        } else {
            elements - elements / 8
        }
    }

    @JvmStatic
    fun <K, V> createEmptyMap(): ScatterHashMap<K, V> =
        ScatterHashMap()

    @JvmStatic
    fun highBitMask(capacity: Int): Int {
        return if (capacity > 0) {
            -1 ushr Integer.numberOfLeadingZeros(capacity)
        } else {
            0
        }
    }

    @JvmStatic
    fun nextCapacity(capacity: Int): Int {
        // 0 grows to 6; otherwise 7 becomes 15.
        return if (capacity == 0) 6 else capacity * 2 + 1
    }

    @JvmStatic
    fun capacityForBuckets(buckets: Int): Int {
        // 7 maps to 8; otherwise one slot is added per seven: 14 gives 15.
        return if (buckets == 7) {
            8
        } else {
            (buckets - 1) / 7 + buckets
        }
    }
}
