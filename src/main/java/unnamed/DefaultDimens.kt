/*
 * Holds shared size constants as plain floats: an icon size, a button size and an even content
 * padding.
 */
package unnamed

object DefaultDimens {
    private const val STANDARD_SPACING = 16f
    private const val STANDARD_PADDING = 8f

    private val standardPadding = Padding(
        start = STANDARD_SPACING,
        top = STANDARD_PADDING,
        end = STANDARD_SPACING,
        bottom = STANDARD_PADDING
    )

    const val iconSize = 64f
    const val buttonSize = 36f

    /**
     * Uses the smaller value, 8, on every side.
     */
    val contentPadding = Padding(
        start = STANDARD_PADDING,
        top = STANDARD_PADDING,
        end = STANDARD_PADDING,
        bottom = STANDARD_PADDING
    )
}
