/*
 * Draws a clickable settings row. It shows a title of up to two lines, cut off with an ellipsis,
 * then a 16 dp gap, and a check icon in the success colour only when checked.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun SecurityRow(
    modifier: Modifier,
    title: UiText.Res,
    checked: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    Row(
        modifier = Modifier
            .clickable { if (enabled) onClick() }
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title.compose(),
            modifier = Modifier.weight(1f),
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ThemeHost.contextLocal.current.bodyLarge,
        )

        Spacer(Modifier.width(16.dp))

        if (checked) {
            TintedIcon(
                icon = R.drawable.ic_check,
                tint = ThemeHost.systemBarsStyleLocal.current.successColor,
            )
        }
    }
}
