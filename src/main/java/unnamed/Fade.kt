/*
 * Pairs an alpha value with a Float animation spec holder as one value object.
 */
package unnamed

data class Fade(
    val alpha: Float,
    val animationSpec: StateHolder3<Float>,
)
