package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The inside of a transfer card on [backgroundColor]: the [caption] (its state) over the [title],
 * the [amount] when there is one, the [subtitle] (its time) and the [note] the server adds.
 */
@Composable
fun TransferCardContent(
    caption: String,
    title: String,
    amount: String,
    subtitle: String,
    backgroundColor: Color,
    note: String?,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = Modifier.fillMaxWidth().background(backgroundColor),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        if (caption.isNotEmpty()) Text(caption, color = colors.textSecondary, style = typography.caption)
        Text(title, color = colors.textPrimary, style = typography.sectionTitle)
        if (amount.isNotEmpty()) Text(amount, color = colors.textPrimary, style = typography.bodySemiBold)
        if (subtitle.isNotEmpty()) Text(subtitle, color = colors.textSecondary, style = typography.caption)
        if (note != null) Text(note, color = colors.textSecondary, style = typography.caption)
    }
}
