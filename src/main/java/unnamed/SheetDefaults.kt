/*
 * Holds fixed sizes, shapes and typography tokens for a sheet; several entries reuse others, so
 * gapMedium is 40, subtitleTypography is bodyTypography and buttonShape is footerShape.
 */
package unnamed

object SheetDefaults {
    /**
     * Runs before the property initializers below, since object initialization follows source
     * order.
     */
    init {
        DimensionTokens.base
    }

    val containerWidth = 568.0f
    val containerShape = shapeToken.CornerExtraLarge
    val footerWidth = 360.0f
    val footerShape = shapeToken.CornerFull
    val bodyTypography = typographyToken.BodyLarge
    val gap = 40.0f
    val gapMedium = gap
    val dividerThickness = 1.0f
    val minWidth = 120.0f
    val headlineTypography = typographyToken.HeadlineLarge
    val labelTypography = typographyToken.LabelLarge
    val bodyTypographyAlias = bodyTypography
    val iconSize = 36.0f
    val height = 72.0f
    val subtitleTypography = bodyTypographyAlias
    val buttonShape = footerShape
}
