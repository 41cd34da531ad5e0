/*
 * Rendering flags held as constant vals, so every instance carries identical settings.
 */
package unnamed

class RenderSettings {
    val enableCache: Boolean = true
    val enableAnimations: Boolean = true
    val enableBlur: Boolean = true
    val retryCount: Int = 4
    val renderMode: RenderMode = RenderMode.RESPECT_PERFORMANCE
}
