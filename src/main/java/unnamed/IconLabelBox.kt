/*
 * Draws a painter as a leaf layout. A modifier chain paints the image, and the layout has no
 * children to place. When a content description is given, semantics expose the node as an image
 * with that description; otherwise no semantics are added. A single shared measure policy sizes
 * the node from its constraints and places nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints

object IconLabelBox {
    @Composable
    fun Render(
        painter: Painter,
        iconContentDescription: String?,
        modifier: Modifier,
        contentAlignment: Alignment = Alignment.Center,
        contentScale: ContentScale,
        alpha: Float = 1.0F,
        colorFilter: ColorFilter? = null,
    ) {
        // clipToBounds comes before paint, so content scaled past the node's bounds, for example
        // by a crop scale, is cut off at the edges.
        Layout(
            modifier = modifier.then(
                other = if (iconContentDescription != null) {
                    // mergeDescendants = false keeps this node's semantics separate from any
                    // descendants.
                    Modifier.semantics(mergeDescendants = false) {
                        contentDescription = iconContentDescription
                        role = Role.Image
                    }
                } else Modifier
            ).clipToBounds().paint(
                painter = painter,
                alignment = contentAlignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            ),
            measurePolicy = MeasurePolicyHolder
        )
    }

    /**
     * This stateless object is shared, so every call passes the same measure policy instance.
     */
    private object MeasurePolicyHolder : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints,
        ): MeasureResult {
            // Measurables are ignored and the size is the minimum of the constraints that reach
            // this layout through the modifier chain. For example, minWidth 48 and minHeight 48
            // give a 48 by 48 node, and minimums of 0 give a 0 by 0 node.
            return layout(
                constraints.minWidth,
                constraints.minHeight,
                emptyMap(),
                PlacementBlock
            )
        }

        private object PlacementBlock : (Placeable.PlacementScope) -> Unit {
            override fun invoke(scope: Placeable.PlacementScope) {
                // Nothing to place: the painter is drawn by the modifier.
            }
        }
    }
}
