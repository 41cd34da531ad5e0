/*
 * Fixed design tokens for a container of height 64: surface and on-surface roles, title-large
 * typography, and an on-surface-variant role for supporting content.
 */
package unnamed

object ThemeTokens3 {
    val containerHeight: Float = 64.0f
    val containerColor: ColorRole = ColorRole.Surface
    val contentColor: ColorRole = ColorRole.OnSurface
    val titleTypography: TypographyToken = TypographyToken.TitleLarge
    val trailingContentColor: ColorRole = ColorRole.OnSurface
    val tonalContainerColor: ColorRole = ColorRole.SurfaceContainer
    val supportingContentColor: ColorRole = ColorRole.OnSurfaceVariant
}
