/*
 * Fixed theme values; the three spacing values all resolve to 4 dp.
 */
package unnamed

import androidx.compose.ui.unit.dp

internal object ThemeDefaults3 {
    val containerColor: kW = kW.SecondaryContainer

    val spacingSmall = 4f.dp
    val spacingMedium = spacingSmall
    val spacingDefault = spacingMedium
    val iconSize = 48f.dp
}
