/*
 * Draws a compact label row: an optional tinted icon followed by text, both in the current system
 * bars content color, over a caller-chosen background and shape.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object IconLabel {
    @Composable
    fun showIconLabel(backgroundColor: Color, label: String, icon: Int?, shape: Shape = RoundedCornerShape(20)) {
        // Clipping first cuts the rectangle background to the shape. Padding after the background
        // keeps the 4 by 2 dp inset inside the colored area.
        Row(
            modifier = Modifier
                .clip(shape)
                .background(color = backgroundColor, shape = RectangleShape)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null icon only the text is emitted, and spacedBy adds no gap because it
            // spaces only between children.
            if (icon != null) TintedIcon(tint = ThemeHost.systemBarsStyleLocal.current.contentColor,
                icon = icon)
            // The text style is the labelSmall style from the theme context local.
            val style = ThemeHost.contextLocal.current.labelSmall
            Text(
                text = label,
                style = style,
                color = ThemeHost.systemBarsStyleLocal.current.contentColor,
            )

        }
    }
}
