/*
 * Declares minimum intrinsic width and height queries, each with a variant that also takes a
 * layout direction.
 */
package unnamed

interface IntrinsicSizeMeasurable {
    fun minWidth(scope: IntrinsicScope): Int

    fun minWidthFor(
        scope: IntrinsicScope,
        layoutDirection: DirectionMode,
    ): Int

    fun minHeight(scope: IntrinsicScope): Int

    fun minHeightFor(
        scope: IntrinsicScope,
        layoutDirection: DirectionMode,
    ): Int
}
