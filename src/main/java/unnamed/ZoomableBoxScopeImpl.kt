/*
 * An immutable data class that holds the scale and x/y offsets exposed through ZoomableBoxScope.
 */
package unnamed

data class ZoomableBoxScopeImpl(
    override val scale: Float,
    override val offsetX: Float,
    override val offsetY: Float
) : ZoomableBoxScope
