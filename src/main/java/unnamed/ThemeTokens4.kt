/*
 * Fixed design tokens: each getter returns a constant color, shape or size and holds no state.
 * Several names resolve to the same token, so changing one ColorToken or ShapeToken entry changes
 * all the names that use it.
 */
package unnamed

internal object ThemeTokens4 {
    val surfaceColor: ColorToken
        get() = ColorToken.Surface
    val buttonHeight: Float
        get() = 40.0f
    val iconLarge: Float
        get() = 28.0f
    /**
     * Resolves to CornerFull, the same shape as cornerShape.
     */
    val defaultCornerShape: ShapeToken
        get() = ShapeToken.CornerFull
    val fabHeight: Float
        get() = 52.0f
    val iconMedium: Float
        get() = 24.0f
    val borderWidth: Float
        get() = 2.0f
    val cornerShape: ShapeToken
        get() = ShapeToken.CornerFull
    val onSurfaceColor: ColorToken
        get() = ColorToken.OnSurface
    /**
     * Resolves to Outline, the same token as outlineColor.
     */
    val outlineVariantColor: ColorToken
        get() = ColorToken.Outline
    val surfaceContainerHighestAlt: ColorToken
        get() = ColorToken.SurfaceContainerHighest
    /**
     * Resolves to SurfaceContainerHighest, as do surfaceContainerHighest and
     * surfaceContainerHighestAlt.
     */
    val accentSurfaceColor: ColorToken
        get() = ColorToken.SurfaceContainerHighest
    val iconXLarge: Float
        get() = 32.0f
    val outlineColor: ColorToken
        get() = ColorToken.Outline
    /**
     * Resolves to OnSurface, the same token as onSurfaceColor, onSurfaceSubtle and
     * onSurfaceStrong.
     */
    val surfaceContainerHighestMuted: ColorToken
        get() = ColorToken.OnSurface
    val iconSmall: Float
        get() = 16.0f
    val onPrimaryContainerColor: ColorToken
        get() = ColorToken.OnPrimaryContainer
    val onSurfaceSubtle: ColorToken
        get() = ColorToken.OnSurface
    val surfaceContainerHighest: ColorToken
        get() = ColorToken.SurfaceContainerHighest
    val onSurfaceStrong: ColorToken
        get() = ColorToken.OnSurface
    val onPrimaryColor: ColorToken
        get() = ColorToken.OnPrimary
}
