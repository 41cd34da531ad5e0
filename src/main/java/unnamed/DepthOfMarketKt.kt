/*
 * Renders a bottom-sheet body with a section title and one clickable row for every DisplayMode.
 * Rows follow the declaration order of DisplayMode.entries. Each row's position in that order is
 * compared with selectedDepthOfMarketIndex to show the check mark, and the same position is passed
 * back through onDisplayModeSelect, so the caller's index and the enum order must agree.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.StringValues.resourceValue

@Composable
fun DepthOfMarketSheet(
    selectedDepthOfMarketIndex: Int,
    onDisplayModeSelect: (Int) -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        Text(
            text = stringResource(R.string.spot_depth_of_market_bottom_sheet_display),
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalPadding)
                .padding(bottom = 4.dp),
            color = ThemeHost.LocalColors.current.sectionTitle,
            style = ThemeHost.LocalTypography.current.label
        )

        // Selection works by position, not by enum value: index 1 is the second entry, Bid, so
        // passing 1 marks Bid and tapping Bid reports 1.
        DisplayMode.entries.forEachIndexed { index, mode ->
            val title = resourceValue(
                when (mode) {
                    DisplayMode.Default -> R.string.spot_depth_of_market_display_default
                    DisplayMode.Bid -> R.string.spot_depth_of_market_display_bid
                    DisplayMode.Ask -> R.string.spot_depth_of_market_display_ask
                }
            )
            LabeledIconContent(
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                title = title,
                iconResId = depthOfMarketIcon(mode),
                iconTint = Color.Unspecified,
                badgeColor = ThemeHost.LocalColors.current.iconBackground,
                trailingIconResId = if (index == selectedDepthOfMarketIndex) R.drawable.ic_check else null,
                trailingIconTint = ThemeHost.LocalColors.current.accent,
                onClick = { onDisplayModeSelect(index) }
            )
        }
    }
}
