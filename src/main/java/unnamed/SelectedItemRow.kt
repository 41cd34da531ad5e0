package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The chosen item of a form card: its icon (when it has one), its title in [color] and, unless
 * [showArrow] is false, a chevron telling that a tap opens the choice.
 */
@Composable
fun SelectedItemRow(
    modifier: Modifier = Modifier,
    icon: String?,
    title: String,
    color: Color,
    showArrow: Boolean = true,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (!icon.isNullOrEmpty()) {
            UrlImage(size = 24.dp, url = icon)
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = color,
            style = LocalAppTypography.current.subtitle,
        )
        if (showArrow) {
            TintedIcon(icon = R.drawable.ic_chevron_right, tint = color)
        }
    }
}
