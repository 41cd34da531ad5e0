/*
 * Holds the default shape token and the default text and accent color tokens.
 */
package unnamed

object DefaultStyles {
    val defaultShape = ShapeKeyTokens.CornerFull
    val defaultTextColor = ColorSchemeKeyTokens.OnSurface
    val defaultAccentColor = ColorSchemeKeyTokens.Primary
}
