/*
 * Groups five A80 values by size name, each defaulting to a TypographyTokens value; toString
 * prints them under the name Shapes.
 */
package unnamed

data class ShapeSet(
    val extraSmall: A80 = TypographyTokens.primaryTypography,
    val small: A80 = TypographyTokens.secondaryTypography,
    val medium: A80 = TypographyTokens.tertiaryTypography,
    val large: A80 = TypographyTokens.captionTypography,
    val extraLarge: A80 = TypographyTokens.labelTypography,
) {
    override fun toString(): String =
        "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, extraLarge=$extraLarge)"
}
