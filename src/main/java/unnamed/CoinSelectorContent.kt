/*
 * Draws the coin picker row of an amount layout. It is one labeled row that shows the selected
 * coin's icon and currency. When no coin is selected, it shows a localized "select coin" caption
 * with no icon URL.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

class CoinSelectorContent(
    val coinSelection: CoinSelectionState
) {
    @Composable
    operator fun invoke(ammoutScope: LayoutScope) {
        // Only the horizontal and bottom padding are set, so the row's top edge sits flush with
        // the content above it.
        val amountCoinModifier = Modifier
                .padding(horizontal = Dimens.SmallSpacing)
                .padding(bottom = Dimens.SmallSpacing)

        RowComponents.LabeledValueRow(
                modifier = amountCoinModifier,
                iconUrl = coinSelection.selectedCoin?.currencyIconUrl,
                title = coinSelection.selectedCoin?.currency ?: stringResource(R.string.ui_caption_select_coin),
        )
    }
}
