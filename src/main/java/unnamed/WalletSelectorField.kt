/*
 * Draws a bordered, clickable row that stands for the chosen wallet. isSelected switches both the
 * border colour, accent or plain, and the content. With isSelected false the row shows the
 * "Wallet" placeholder, whatever icon, title or subtitle is passed.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The field that opens the wallet selection: "Wallet" until one is chosen, then the wallet's icon
 * (its address), title and subtitle.
 */
@Composable
fun WalletSelectorField(
    isSelected: Boolean,
    icon: String?,
    title: String?,
    subtitle: String?,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, if (isSelected) colors.accent else colors.border, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and its spacer appear only for a selected wallet whose icon url is not null.
        // Otherwise the text starts right at the padding.
        if (isSelected && icon != null) {
            UrlImage(size = 32.dp, url = icon)
            HorizontalSpacer(12.dp)
        }
        Column {
            if (isSelected) {
                // A null title renders as an empty line instead of removing the line.
                Text(text = title.orEmpty(), style = LocalAppTypography.current.t16M, color = colors.textPrimary)
                if (subtitle != null) {
                    Text(text = subtitle, style = LocalAppTypography.current.c12, color = colors.textSecondary)
                }
            } else {
                // The placeholder is read from a string resource during composition.
                Text(text = UiText.resource(R.string.wallet).compose(), style = LocalAppTypography.current.t16, color = colors.textSecondary)
            }
        }
    }
}
