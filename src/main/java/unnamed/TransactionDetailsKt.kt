/*
 * Renders a transaction's details inside a full-width box: an optional loading spinner, then a
 * vertically scrolling column. The column holds an optional transfer card, an optional coin row
 * and an optional titled list of detail items. Each optional block shows only when its input is
 * non-null or non-empty, while the top 16 dp and bottom 28 dp spacers always show. Taps and long
 * taps on an item call the given handlers with that item.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * contentPadding is the ScrollState that drives the column's vertical scrolling.
 */
@Composable
fun transactionDetails(
    contentPadding: ScrollState,
    isLoading: Boolean,
    transferHeader: TransferHeader?,
    coinRow: CoinRow?,
    items: List<DetailItem>,
    onItemClick: (DetailItem) -> Unit,
    onItemLongClick: (DetailItem) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The spinner does not replace the content. The column is still composed and, as a later
        // Box child, is drawn over it, both centered.
        if (isLoading) {
            CircularProgressIndicator()
        }

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer(16.dp)

            if (transferHeader != null) {
                // The card shows no amount (the coin row below has it), whatever the header holds.
                TransferCard(
                    modifier =
                        Modifier.cardShadow(0.05f)
                            .padding(horizontal = ScreenHorizontalPadding),
                    title = transferHeader.transferType.compose(),
                    subtitle = transferHeader.dateTime,
                    note = transferHeader.statusPopupText,
                    amount = "",
                    caption = transferHeader.status?.let { statusLabel(it.value).compose() }.orEmpty(),
                )

                VerticalSpacer(16.dp)
            }
            if (coinRow != null) {
                // A null from colorProvider falls back to the theme's textPrimary, and the chosen
                // color is passed as popupText.
                val customColor = coinRow.colorProvider()
                val color = customColor ?: LocalAppColors.current.textPrimary
                CoinCountRowContent(
                    modifier =
                        Modifier.cardShadow(0.05f)
                            .padding(horizontal = ScreenHorizontalPadding),
                    coinIcon = coinRow.coinIcon,
                    coinAmount = coinRow.coinAmount,
                    coinText = coinRow.coinText,
                    popupText = color,
                )
            }

            // For an empty list, the 28 dp gap, section title and card are all skipped, leaving
            // only the bottom spacer after the coin row.
            if (items.isNotEmpty()) {
                VerticalSpacer(28.dp)

                val title = stringResource(R.string.transaction_details_title)
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = ScreenHorizontalPadding),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.sectionTitle,
                )

                VerticalSpacer(14.dp)

                // Each item gets its own lambdas that capture it, so onItemClick and
                // onItemLongClick receive the tapped item. Rows are spaced 16 dp apart.
                StatisticsCard(
                    modifier =
                        Modifier.cardShadow(0.05f)
                            .padding(horizontal = ScreenHorizontalPadding),
                    content = {
                        items.forEach { item ->
                            CopyableTextItem.Content(item, { onItemClick(item) }, { onItemLongClick(item) })
                        }
                    },
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                )
            }

            VerticalSpacer(28.dp)
        }
    }
}
