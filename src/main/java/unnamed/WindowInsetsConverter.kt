/*
 * Copies the four edge values of an insets source into InsetsValues.
 */
package unnamed

fun convert(source: WindowInsetsSource): InsetsValues {
    return InsetsValues(
        left = source.left,
        top = source.top,
        right = source.right,
        bottom = source.bottom
    )
}
