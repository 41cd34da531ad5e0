/*
 * Top-level byte helpers. rangeEquals compares two byte ranges element by element,
 * checkOffsetAndCount rejects a bad offset or count, and byteToHex renders one byte as two
 * characters.
 */
package unnamed

@JvmField
val SEED = -0x499602d2

@JvmField
val factory: Buffers.Factory = Buffers.Factory()

    fun rangeEquals(
        a: ByteArray,
        aOffset: Int,
        b: ByteArray,
        bOffset: Int,
        byteCount: Int
    ): Boolean {
        // When byteCount is zero or negative, the range is empty and the result is true; both
        // ranges must lie inside their arrays, or indexing throws.
        for (i in 0..byteCount.minus(1)) {
            if (a[(i + aOffset)].toInt() != b[(i + bOffset)].toInt()) return false
        }
        return true
    }

    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // `offset or byteCount` is negative when either value is, because OR keeps the sign bit;
        // e.g. size=10, offset=4, byteCount=7 throws because 10-4=6 < 7.
        if (offset or byteCount < 0L || offset > size || size - offset < byteCount) {
            throw java.lang.ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * For byte 0x3C (60), 60 shr 4 = 3 and 60 and 15 = 12, so it indexes 3 then 12; masking with
     * 15 keeps negative bytes in range.
     */
    fun Byte.byteToHex(): String {
        return charArrayOf(
            HexChars.HEX_DIGIT_CHARS[this.toInt() shr 4 and 15],
            HexChars.HEX_DIGIT_CHARS[this.toInt() and 15]
        )
        .concatToString()
    }
