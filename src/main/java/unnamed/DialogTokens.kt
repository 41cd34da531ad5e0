/*
 * Constant dialog style tokens, set once in init: Surface container, 112 minimum height, OnSurface
 * title and body text, HeadlineSmall title style and OnSurfaceVariant supporting text.
 */
package unnamed

object DialogTokens {
    val containerColor = ColorSchemeKeyTokens.Surface
    val minHeight: Float
    val titleColor: ColorSchemeKeyTokens
    val titleTextStyle: TypographyKeyTokens
    val textColor: ColorSchemeKeyTokens
    val supportingTextColor: ColorSchemeKeyTokens

    init {
        val elevation = ElevationTokens.defaultLevel
        minHeight = 112.0f
        titleColor = ColorSchemeKeyTokens.OnSurface
        titleTextStyle = TypographyKeyTokens.HeadlineSmall
        textColor = titleColor
        supportingTextColor = ColorSchemeKeyTokens.OnSurfaceVariant
    }
}
