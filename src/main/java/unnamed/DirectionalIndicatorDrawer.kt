/*
 * Used as a draw-with-content lambda, it draws content with a horizontal strip cut out where the
 * indicator sits. The strip's width comes from sizeState, and its start comes from paddingProvider
 * for the current layout direction. The strip is widened by IndicatorPadding on each side and
 * mirrored for right-to-left. The canvas is saved and clipped with a difference clip before
 * drawing, then restored together with the draw size.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

internal class DirectionalIndicatorDrawer(
  private val sizeState: ReceiverValueProperty<Size>,
  private val paddingProvider: PaddingProvider
) : Lambda<Unit>(1),
  Function1<ContentDrawScope, Unit> {
  override fun invoke(scope: ContentDrawScope) {
    val indicatorSize = sizeState.get()
    val width = indicatorSize.width
    if (width > 0.0f) {
      val padding =
        scope.toPx(IndicatorPadding)
      val two = 2.0f
      val startOffset =
        scope.toPx(
          paddingProvider.startPadding(
            scope.layoutDirection
          )
        ) - padding
      // Example: width 40, start padding 16 px and IndicatorPadding 4 px give startOffset 12 and
      // end 40 + 12 + 8 = 60, so LTR cuts x 12 to 60, and RTL on a 300 px wide scope cuts 240 to
      // 288.
      val end = width + startOffset + (padding * two)
      val left =
        when (scope.layoutDirection) {
          LayoutDirection.Rtl -> scope.size.width - end
          else -> startOffset.coerceAtLeast(0.0f)
        }
      val right =
        when (scope.layoutDirection) {
          LayoutDirection.Rtl ->
            scope.size.width -
              startOffset.coerceAtLeast(0.0f)
          else -> end
        }
      val height = indicatorSize.height
      // The strip is centred on y = 0, reaching half the indicator height above and below.
      val top = (-height) / two
      val bottom = height / two
      val drawContext = scope.drawContext
      val previousSize = drawContext.size
      drawContext.canvas.save()
      try {
        // Cuts the indicator area out of the content before drawing it
        drawContext.transform
          .clipRect(
            left,
            top,
            right,
            bottom,
            ClipOp.Difference
          )
        scope.drawContent()
      } finally {
        drawContext.canvas.restore()
        drawContext.size = previousSize
      }
    } else {
      scope.drawContent()
    }
  }
}
