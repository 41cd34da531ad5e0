/*
 * Lays out the balance block as a column spaced 12 dp: a header row, a balance line and then the
 * caller's content. It holds no state. The loading flag and the nullable values decide what shows,
 * and only the currency tap calls back.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The available balance block: its title with the equivalent currency (tap to choose another),
 * the balance in another currency when known, then [content] (the accounts).
 */
@Composable
fun AvailableBalance(
    modifier: Modifier = Modifier,
    titleRes: Int,
    isLoading: Boolean,
    currencyCode: String?,
    totalBalance: String?,
    convertedBalance: UiText?,
    onChangeCurrency: () -> Unit,
    content: @Composable () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.screenPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 lets the title take the spare width, which pushes the currency picker to
            // the end of the row.
            Text(stringResource(titleRes), Modifier.weight(1f), style = typography.bodySemiBold, color = colors.textPrimary)
            // Taps are off while loading, so the currency can't be changed mid-load.
            Row(
                modifier = Modifier.clickable(enabled = !isLoading, onClick = onChangeCurrency),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null code shows as empty text, with the chevron still drawn.
                Text(currencyCode.orEmpty(), style = typography.body, color = colors.textPrimary)
                Spacer(Modifier.width(2.dp))
                DrawableIcon(Modifier.size(16.dp), R.drawable.ic_chevron_down, colors.textPrimary)
            }
        }
        // A placeholder shows while loading or while totalBalance is null, even if
        // convertedBalance is already known. totalBalance only decides this choice.
        if (isLoading || totalBalance == null) {
            ShimmerCard(Modifier.padding(horizontal = Dimens.screenPadding).width(120.dp), height = 16, cornerRadius = 4.dp)
        } else if (convertedBalance != null) {
            Text(
                convertedBalance.compose(),
                Modifier.padding(horizontal = Dimens.screenPadding),
                style = typography.caption,
                color = colors.textSecondary,
            )
        }
        // The content is drawn in every case, including while loading.
        content()
    }
}
