/*
 * Style tokens for a surface-based component: surface color and elevation, a no-corner shape, 0.38
 * disabled opacities, typography keys, and size bounds of 56 to 88 for height and 72 for width.
 * Several colors are aliases of earlier ones.
 */
package unnamed

val surfaceColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Surface

val surfaceElevation: Float = SurfaceTokens.Elevation

val noCornerShape: ShapeKeyTokens = ShapeKeyTokens.CornerNone

val onSurfaceColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurface

const val disabledContainerOpacity: Float = 0.38f

/**
 * Each alias reads a property declared above it. Top-level properties initialize in file order, so
 * an alias moved above its source would read null.
 */
val disabledContentColor: ColorSchemeKeyTokens = onSurfaceColor

const val disabledOpacity: Float = 0.38f

val disabledIconColor: ColorSchemeKeyTokens = disabledContentColor

const val disabledContentAlpha: Float = 0.38f

val disabledTrailingIconColor: ColorSchemeKeyTokens = disabledIconColor

val bodyLargeType: TypographyKeyTokens = TypographyKeyTokens.BodyLarge

val onSurfaceVariantColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant

const val minHeight: Float = 56f

val leadingIconColor: ColorSchemeKeyTokens = onSurfaceVariantColor

val labelSmallType: TypographyKeyTokens = TypographyKeyTokens.LabelSmall

val supportingColor: ColorSchemeKeyTokens = leadingIconColor

val bodyMediumType: TypographyKeyTokens = TypographyKeyTokens.BodyMedium

const val maxHeight: Float = 88f

val trailingIconColor: ColorSchemeKeyTokens = supportingColor

val trailingTextType: TypographyKeyTokens = labelSmallType

const val minWidth: Float = 72f
