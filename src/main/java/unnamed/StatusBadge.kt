package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A status label: the [icon] tinted [iconTint] before the [text], on a rounded [backgroundColor] chip. */
@Composable
fun StatusBadge(
    modifier: Modifier = Modifier,
    icon: Int,
    iconTint: Color,
    text: String,
    backgroundColor: Color,
) {
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ResourceIcon(modifier = Modifier.size(16.dp), iconRes = icon, tint = iconTint)
        Text(text = text, color = iconTint, style = LocalAppTypography.current.bodySmall)
    }
}
