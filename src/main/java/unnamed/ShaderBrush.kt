/*
 * A brush base that builds its Shader through createShader and reuses it while the draw size stays
 * the same.
 */
package unnamed

import android.graphics.Shader

abstract class ShaderBrush : Brush() {
    var cachedShader: Shader? = null
    var cachedSize: Size = Size.Unspecified

    override fun applyTo(alpha: Float, size: Size, p: Paint) {
        var shader = cachedShader
        // Rebuilds only when nothing is cached or the size changed. An empty size clears the cache
        // and leaves the paint without a shader.
        if (shader == null || cachedSize != size) {
            if (size.isEmpty) {
                shader = null
                cachedShader = null
                cachedSize = Size.Unspecified
            } else {
                shader = createShader(size)
                cachedShader = shader
                cachedSize = size
            }
        }
        val color = Color2.White
        val currentColor = p.color
        // Each Paint property is written only when it differs, and the color is always White.
        if (currentColor != color) p.color = color
        if (p.shader != shader) p.shader = shader
        if (p.alpha != alpha) p.alpha = alpha
    }

    abstract fun createShader(size: Size): Shader
}
