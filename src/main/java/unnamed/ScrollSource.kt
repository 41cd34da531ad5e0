/*
 * Adapts a LazyState and a DimensionConverter to ScrollConsumer: consumeScroll passes the delta
 * through the state's conversions and the converter and returns the converted result.
 */
package unnamed

internal class ScrollSource(
    val scope: DimensionConverter,
    val availableScroll: LazyState,
) : ScrollConsumer {
    override fun consumeScroll(delta: Float): Float {
        return availableScroll.convertFloat(
            availableScroll.fromScrollPixels(
                scope.convertPixelsLong(
                    2,
                    availableScroll.toScrollPixelsLong(
                        availableScroll.toScrollPixels(delta),
                    ),
                ),
            ),
        )
    }
}
