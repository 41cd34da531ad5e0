package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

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
            color = AppThemeLocals.LocalColors.current.sectionTitle,
            style = AppThemeLocals.LocalTypography.current.label
        )

        // The index given to onDisplayModeSelect is the mode's position in DisplayMode.entries, so
        // reordering the enum changes what each mode reports.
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
                text = title,
                icon = depthOfMarketIcon(mode),
                iconBackground = ColorTokens.iconBackground,
                trailing = if (index == selectedDepthOfMarketIndex) R.drawable.ic_check else null,
                trailingTint = AppThemeLocals.LocalColors.current.accent,
                onClick = { onDisplayModeSelect(index) }
            )
        }
    }
}
