package unnamed

/**
 * Maps the width of a packed size to a horizontal offset through [mapper].
 */
class IntMapFunction(private val mapper: (Int) -> Int) : Function1<PackedSize, PackedOffset> {
    override fun invoke(p1: PackedSize): PackedOffset {
        // The width sits in the high 32 bits, so width 40 gives offset (mapper(40), 0).
        val currentIndex = p1.packedValue shr 32
        val result = mapper(currentIndex.toInt())
        return PackedOffset(ComponentFactory.packInts(result, 0))
    }
}
