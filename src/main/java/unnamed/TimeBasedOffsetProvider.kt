/*
 * Computes a packed item offset from three parts: the top-left of bounds,
 * ComponentFactory.roundSize of the clock's timestamp, and the alignment offset of contentSize in
 * the given direction. A timestamp that fails OffsetChecks.isValid is replaced by lastValue, so an
 * invalid first reading yields 0.
 */
package unnamed

/**
 * Класс, отвечающий за вычисление смещения элемента.
 */
class TimeBasedOffsetProvider(
    val transform: ContentAlignment,
    val clock: TimestampProvider,

) : AmountResolver {
    // Последнее допустимое значение, используется, если текущее недопустимо
    var lastValue = 0L

    override fun resolveAmount(
        bounds: Bounds,
        totalSize: Long,
        direction: ContentDirection,
        contentSize: Long,
    ): Long {
        val time = clock.getTimestamp().let {
            if (!OffsetChecks.isValid(it)) lastValue
            else it
        }.also { lastValue = it }
        val rectOffset = transform.align(contentSize, 0L, direction)
        val sizeOffset = PackedOffset.add(
            ComponentFactory.packInts(bounds.left, bounds.top),
            ComponentFactory.roundSize(time)
        )

        return PackedOffset.add(sizeOffset, rectOffset)
    }
}
