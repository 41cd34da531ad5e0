/*
 * Renders one row of a lazy list of peer-to-peer offers. It takes the offer at the given index and
 * builds its detail lines for available amount and limits. It then draws an OfferItem inside a
 * full-width, card-coloured, horizontally padded column, followed by an 8dp gap. A click passes
 * the whole offer to the owner's callback, and the enabled flag is forwarded unchanged.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

private class OfferListItemContent(
    private val items: List<P2pOffer>,
    val onClick: (P2pOffer) -> Unit,
    private val enabled: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // The index must lie within items, or this throws.
        val item = items[index]

        val counterpartyProfile = item.trader
        // Keys are string resource ids. A null amount or currency shows as empty text, so amount 5
        // with no currency gives "5 ". The limit line has no such fallback, for example "10 USD -
        // 100 USD".
        val orderDetails = mapOf(
            R.string.p2p_best_offers_available to "${item.availableAmount ?: ""} ${item.currency ?: ""}",
            R.string.p2p_best_offers_limit to "${item.minLimit} ${item.fiatCurrency} - ${item.maxLimit} ${item.fiatCurrency}"
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = ThemeHost.systemBarsStyleLocal.current.cardBackground,
                    shape = RectangleShapes.instance
                )
                .padding(horizontal = Dimens.SmallSpacing)
        ) {

            // Remembered per callback and item, so OfferItem gets the same lambda across
            // recompositions until either of them changes.
            val onClick = remember(onClick, item) {
                {
                    onClick(item)
                }
            }
            OfferItem(
                offerTypeValue = item.rate,
                offerType = null,
                currencyCode = item.currency ?: "",
                currencySymbol = item.currencySymbol ?: "",
                price = item.availableAmount ?: "",
                nickname = counterpartyProfile?.nickname ?: "",
                isVerified = counterpartyProfile?.isVerified ?: false,
                orderDetails = orderDetails,
                offerPaymentOptions = item.paymentMethods,
                enabled = enabled,
                onClick = onClick
            )
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))

        }
    }
}
