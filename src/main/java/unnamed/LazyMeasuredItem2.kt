/*
 * Measured item in a lazy layout that answers vS1's queries from its own fields and forwards
 * MeasureResult members to the wrapped placeable. Most fields are fixed at construction; progress,
 * scrollOffset and animating can change.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.MeasureResult
import kotlinx.coroutines.CoroutineScope

internal class LazyMeasuredItem2(
    val items: List<Fs1>,
    val index: Int,
    val offset: Int,
    val size: Int,
    val orientation: Orientation,
    val spacing: Int,
    val crossAxisSize: Int,
    val reverseLayout: Boolean,
    val alignment: Int,
    val first: Fs1?,
    val last: Fs1?,
    var progress: Float,
    var scrollOffset: Int,
    var animating: Boolean,
    val lanes: MC2,
    val placeable: MeasureResult,
    val needsUpdate: Boolean,
    val leadingItems: List<Fs1>,
    val trailingItems: List<Fs1>,
    coroutineScope: CoroutineScope,
) : vS1, MeasureResult by placeable {

    /**
     * Shorter constructor: no items or neighbours, not reversed, no update needed, zero progress
     * and scroll offset, and not animating.
     */
    constructor(
        index: Int,
        offset: Int,
        size: Int,
        orientation: Orientation,
        spacing: Int,
        crossAxisSize: Int,
        alignment: Int,
        lanes: MC2,
        placeable: MeasureResult,
        coroutineScope: CoroutineScope,
    ) : this(
        emptyList(),
        index,
        offset,
        size,
        orientation,
        spacing,
        crossAxisSize,
        false,
        alignment,
        null,
        null,
        0.0f,
        0,
        false,
        lanes,
        placeable,
        false,
        emptyList(),
        emptyList(),
        coroutineScope
    )

    /**
     * Width and height come from placeable, not from the size field, which b() returns.
     */
    override val width: Int
        get() = placeable.width

    override val height: Int
        get() = placeable.height

    /**
     * Combines placeable's width and height into one Long via QR3.e.
     */
    override fun a(): Long {
        return QR3.e(placeable.width, placeable.height)
    }

    override fun b(): Int {
        return size
    }

    override fun c(): Orientation {
        return orientation
    }

    /**
     * Returns spacing negated, so a spacing of 8 gives -8.
     */
    override fun d(): Int {
        return -spacing
    }

    override fun e(): Boolean {
        return reverseLayout
    }

    override fun f(): List<Fs1> {
        return items
    }

    override fun g(): Int {
        return index
    }

    override fun h(): Int {
        return offset
    }

    override fun i(): MC2 {
        return lanes
    }
}
