/*
 * Holds one cubic Bézier easing curve with control points (0.1, 0.1) and (0, 1).
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing

object ColorDefaults {
    val placeholderColor: CubicBezierEasing = CubicBezierEasing( 0.1f ,  0.1f ,  0f , 1f )
}
