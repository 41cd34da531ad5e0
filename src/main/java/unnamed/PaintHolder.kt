/*
 * Exposes a platform Paint with mutable alpha, colour and shader.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

interface PaintHolder {
    var alpha: Float

    var color: Long

    val nativePaint: Paint

    var shader: Shader?
}
