package unnamed

class ScrollOffsetCalculator(
    val source: ScrollSource<Any?>,
    val transform: (Int) -> Int
) : (Int) -> Int {
    override fun invoke(offset: Int): Int {
        // When no size is stored for the current key, a zero delta is used.
        val sizeState = source.itemSizes.sizeFor(source.itemState.currentKey.value) as ValueHolder5<*>?
        val previousPassDelta = if (sizeState != null) (sizeState.value as PackedSize).packedValue else 0L
        // The offset is packed into both halves.
        val aligned = source.alignment.align(packedSize(offset, offset), previousPassDelta, LayoutDirection.Ltr)

        // The correction is kept in the low 32 bits of the packed result.
        return transform(-(aligned and 0xffffffffL).toInt() - offset)
    }
}
