/*
 * Maps shape tokens to corner shapes from the current ShapeSet composition local, with fixed
 * shapes for none and full. Top and end variants copy a base shape and zero its other corners.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

object ShapeDefaults {
    /**
     * Keeps the top corners of the given shape and sets both bottom corners to zero size.
     */
    fun roundedTop(shape: CornerShape): CornerShape =
        shape.copy(
            bottomEnd = FixedCornerSize(0.dp),
            bottomStart = FixedCornerSize(0.dp),
        )

    /**
     * Static local: changing the provided value recomposes the whole providing subtree instead of
     * tracking readers; the default is a new ShapeSet.
     */
    val LocalShapes =
        staticCompositionLocalOf { ShapeSet() }

    @Composable
    @ReadOnlyComposable
    fun shapeFor(token: ShapeToken): TimedRequestFactory {
        val shapes: ShapeSet =
            LocalShapes.current

        return when (token) {
            ShapeToken.CornerNone -> NoCornerShape.shape
            ShapeToken.CornerFull -> FullCornerShape.shape
            ShapeToken.CornerExtraSmall -> shapes.extraSmall
            ShapeToken.CornerExtraSmallTop ->
                roundedTop(shapes.extraSmall)
            ShapeToken.CornerSmall -> shapes.small
            ShapeToken.CornerMedium -> shapes.medium
            ShapeToken.CornerLarge -> shapes.large
            // Zeroes both start corners, so only the end side stays rounded.
            ShapeToken.CornerLargeEnd ->
                shapes.large.copy(
                    topStart = FixedCornerSize(0.dp),
                    bottomStart = FixedCornerSize(0.dp),
                )
            ShapeToken.CornerLargeTop ->
                roundedTop(shapes.large)
            ShapeToken.CornerExtraLarge -> shapes.extraLarge
            ShapeToken.CornerExtraLargeTop ->
                roundedTop(shapes.extraLarge)
        }
    }
}
