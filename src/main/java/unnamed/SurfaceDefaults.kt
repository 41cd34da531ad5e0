/*
 * Fixed surface tokens: top extra-large corners, content color, and 4 dp, 32 dp and Level1
 * spacings.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SurfaceDefaults {

	val cornerShape: ShapeKeyTokens = ShapeKeyTokens.CornerExtraLargeTop

	val contentColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant

	val spacingSmall: Dp = 4.0.dp

	val spacingLarge: Dp = 32.0.dp

	val spacingMedium: Dp = ElevationTokens.Level1
}
