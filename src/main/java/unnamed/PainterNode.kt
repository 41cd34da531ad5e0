/*
 * Draws a color and/or brush background shaped by a Shape behind a node's content, as a Compose
 * draw modifier node. For RectangleShape it fills plain rectangles. For any other shape it builds
 * an Outline and caches it together with the size, layout direction and shape it was made for.
 * Reads made while building the outline are observed, so when one of them changes,
 * onObservedReadsChanged drops the cache and asks for a redraw. The background always draws before
 * the content.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.LayoutDirection

class PainterNode(
    var color: Color,
    var painter: Brush?,
    var alpha: Float,
    var size: Shape,
) : Modifier.Node(), DrawModifierNode, ObserverModifierNode {
    var lastDrawSize: Size = Size.Unspecified
    var lastLayoutDirection: LayoutDirection? = null
    var painterState: Outline? = null
    var lastSize: Shape? = null

    override fun onObservedReadsChanged() {
        // Resetting all four cache fields makes the next draw rebuild the outline; invalidateDraw
        // schedules that draw.
        this.lastDrawSize = Size.Unspecified
        this.lastLayoutDirection = null
        this.painterState = null
        this.lastSize = null
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        // This is an identity check, so only the RectangleShape object takes the fast path; any
        // other rectangular shape still goes through an outline.
        if (this@PainterNode.size === RectangleShape) {
            if (color != Color.Unspecified) {
                drawRect(color = color)
            }
            val painter = this@PainterNode.painter
            if (painter != null) {
                drawRect(brush = painter, alpha = alpha)
            }
        } else {
            var painterState: Outline? = null
            // Reuse the cached outline while size, layout direction and shape are unchanged
            if (size == lastDrawSize && layoutDirection == lastLayoutDirection && lastSize == this@PainterNode.size) {
                painterState = this@PainterNode.painterState
            } else {
                // observeReads records any state read inside createOutline, which is what later
                // triggers onObservedReadsChanged.
                observeReads { painterState = this@PainterNode.size.createOutline(size, layoutDirection, this) }
            }
            this@PainterNode.painterState = painterState
            this@PainterNode.lastDrawSize = size
            this@PainterNode.lastLayoutDirection = layoutDirection
            this@PainterNode.lastSize = this@PainterNode.size
            val rectSource = painterState!!
            if (color != Color.Unspecified) {
                drawOutline(rectSource, color)
            }
            val chartCanvas = this@PainterNode.painter
            if (chartCanvas != null) {
                drawOutline(rectSource, brush = chartCanvas, alpha = alpha)
            }
        }
        drawContent()
    }
}
