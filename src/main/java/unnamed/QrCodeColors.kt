/*
 * Pairs a background and a foreground Compose color as one value with data class equality.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class QrCodeColors(
    val background: Color,
    val foreground: Color
)
