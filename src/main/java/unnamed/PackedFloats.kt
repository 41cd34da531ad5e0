package unnamed

@ValueType
object PackedFloats {
    @JvmField
    val ZERO: Int = 0

    @JvmField
    val Unspecified: Long = pack(Float.NaN, Float.NaN)

    /** Packs the raw bits of [first] into the high 32 bits and those of [second] into the low 32 bits. */
    @JvmStatic
    fun pack(first: Float, second: Float): Long {
        val high = first.toRawBits().toLong()
        // The mask stops sign extension. Without it, -1.0f (raw bits 0xBF800000) would fill the
        // high half with ones.
        return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }
}
