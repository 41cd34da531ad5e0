package unnamed

// Keeps the x half of a packed (x, y) pair and applies the transform to the y half.
class PackedOffsetTransform(
    val transform: (Int) -> Int,
) : (PackedOffset) -> PackedOffset {
    override fun invoke(offset: PackedOffset): PackedOffset {
        val packed = offset.packedValue
        val x = (packed shr 32).toInt()
        // Masking with 0xffffffffL keeps the low 32 bits; e.g. packed 0x0000000300000005 splits
        // into x 3, y 5.
        val transformedY = transform((packed and 0xffffffffL).toInt())
        return PackedOffset(packInts(x, transformedY))
    }
}
