package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * A row of a coin offer: its icon, its [title] with the period badge and [value] under it, and the
 * [percent] on the right. The whole row, on the surface colour with 16dp corners, takes the click.
 */
@Composable
fun WalletSelectorRow(
    modifier: Modifier,
    icon: String,
    title: String,
    value: String,
    percent: Float,
    onClick: () -> Unit,
) {
    // The same 16dp corner shape clips the row and shapes its surface background.
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = modifier
            .cardShadow(0.05f)
            .clip(shape)
            .background(LocalAppColors.current.surface, shape)
            .clickable(onClick = onClick)
            .padding(AppDimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteImage(size = 44.dp, url = icon, shape = RoundedCornerShape(50), contentScale = ContentScale.Fit)
        Spacer(Modifier.width(12.dp))
        // Column with the title and the period
        Column {
            Text(text = title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.titleStyle)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The selected-wallet string is formatted with the period badge text and value as
                // arguments.
                Text(
                    text = stringResource(R.string.wallet_get_selected_wallet, stringResource(R.string.ui_badge_period), value),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.captionStyle,
                )
            }
        }
        Spacer(Modifier.weight(1f))
        // Uses Float.toString: 12.5f shows "12.5%", 3f shows "3.0%".
        Text(
            text = "$percent%",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.labelStyle,
        )
    }
}
