/*
 * Lays out a fee selector row showing the fee type's icon, its title and a down chevron, then a
 * hint row with an alert icon and a caption saying the commission affects transaction speed in the
 * blockchain. The icon and title both come from PriorityResources keyed by fee.type, so a type
 * without resources there breaks both. Each row is followed by a spacer as tall as the horizontal
 * content padding.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun ColumnScopeSelectable.CommissionInfoContent(
    modifier: Modifier,
    fee: PriorityUiModel
) {
    // Only this first row takes the caller's modifier; it fills the width so the weighted title
    // can push the chevron to the far end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ContentPadding.horizontal),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TintedIcon(
            modifier = Modifier.size(24.dp),
            icon = PriorityResources.iconRes(fee.type),
            tint = ThemeHost.systemBarsStyleLocal.current.textPrimary
        )
        // Weight 1f gives the title all width left after the two 24 dp icons and the 4 dp gaps.
        TextStyleText.Text(
            text = stringResource(PriorityResources.titleRes(fee.type)),
            modifier = Modifier.weight(1f),
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            style = ThemeHost.contextLocal.current.bodyStyle
        )
        TintedIcon(
            modifier = Modifier.size(24.dp),
            icon = R.drawable.ic_chevron_down,
            tint = ThemeHost.systemBarsStyleLocal.current.textPrimary
        )
    }

    SpacerHeight(value = ContentPadding.horizontal)

    // The hint row starts from a fresh Modifier and aligns children to the top, so the icon stays
    // beside the first line when the caption wraps.
    Row(
        modifier = Modifier.padding(horizontal = ContentPadding.horizontal),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The smaller 20 dp size and secondary colour set the hint apart from the 24 dp primary
        // icons above.
        TintedIcon(
            modifier = Modifier.size(20.dp),
            icon = R.drawable.ic_alert_circle,
            tint = ThemeHost.systemBarsStyleLocal.current.textSecondary
        )
        TextStyleText.Text(
            text = stringResource(R.string.components_wallet_send_the_amount_of_the_commission_affects_the_speed_of_the_transaction_in_the_blockchain),
            color = ThemeHost.systemBarsStyleLocal.current.textSecondary,
            style = ThemeHost.contextLocal.current.captionStyle
        )
    }

    SpacerHeight(value = ContentPadding.horizontal)
}
