package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Graphics layer block that applies alpha, scale and transform origin from optional animation
 * states, using 1f and [TransformOrigin.Center] where a state is absent.
 */
class GraphicsLayerBlock(
    val alphaState: State<Float>?,
    val scaleState: State<Float>?,
    val colorState: State<TransformOrigin>?
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val layer = scope
        // A null state leaves the layer fully opaque.
        layer.alpha = alphaState?.value ?: 1f
        // One scale state drives both axes, so scaling is always uniform.
        layer.scaleX = scaleState?.value ?: 1f
        layer.scaleY = scaleState?.value ?: 1f
        // colorState supplies the transform origin.
        layer.transformOrigin = colorState?.value ?: TransformOrigin.Center
    }
}
