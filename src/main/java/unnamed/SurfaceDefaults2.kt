/*
 * Default surface tokens in which several elevations alias others, so DefaultElevation resolves
 * through RestingElevation and VariantElevation to BaseElevation, which is ElevationTokens.Level0.
 */
package unnamed

import androidx.compose.ui.unit.Dp

public object SurfaceDefaults2 {
    public val OverlayColor: ColorRole = ColorRole.SurfaceContainerHighest
    public val BaseElevation: Dp = ElevationTokens.Level0
    public val CornerShape: ShapeToken = ShapeToken.CornerMedium
    public val VariantColor: ColorRole = ColorRole.SurfaceVariant
    /**
     * Aliases must be declared after the value they copy, or they read it uninitialized.
     */
    public val VariantElevation: Dp = BaseElevation
    public val DisabledAlpha: Float = 0.38f
    public val OverlayElevation: Dp = ElevationTokens.Level3
    public val RestingElevation: Dp = VariantElevation
    public val RaisedElevation: Dp = ElevationTokens.Level1
    public val DefaultElevation: Dp = RestingElevation
}
