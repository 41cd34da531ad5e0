/*
 * Mutable set of layer transform values. The defaults give no translation or rotation, unit scale
 * and a centred origin.
 */
package unnamed

import androidx.compose.ui.graphics.TransformOrigin

class GraphicsLayerState {
    var translationX = 0f
    var translationY = 0f
    var rotationX = 0f
    var rotationY = 0f
    var rotationZ = 0f
    var scaleX = 1f
    var scaleY = 1f
    var cameraDistance = 8f
    var transformOrigin = TransformOrigin.Center
}
