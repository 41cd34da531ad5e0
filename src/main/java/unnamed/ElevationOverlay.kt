/*
 * Tints a surface colour by elevation in dark themes by laying a translucent content colour over
 * it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ln

internal object ElevationOverlay : ColorAtElevation {
    @Composable
    override fun colorAtElevation(color: Color, elevation: Dp): Color {
        val colorScheme: ThemeColors = LocalThemeColors.current
        return if (elevation > 0.dp && !colorScheme.isLight) {
            // Alpha grows with the log of elevation, so 3.dp gives (ln 4 × 4.5 + 2) / 100 ≈ 0.082.
            val r = (ln(elevation.value + 1) * 4.5f + 2f) / 100f
            val foregroundColor = contentColorOn(color).copy(alpha = r)
            foregroundColor.compositeOver(color)
        } else {
            color
        }
    }

}
