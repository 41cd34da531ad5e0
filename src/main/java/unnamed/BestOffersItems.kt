/*
 * Adds a heading item and then one card item per offer in state.bestTotalOffers to a lazy list;
 * each card tells buy from sell by looking the offer up in state.bestBuyOffers, and a tap hands
 * that offer to onItemSelected.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.ThemeHost.LocalTypography

/**
 * The best offers under [bestTitle]: buy offers first, then sell (as the view model caps them),
 * each under [buyTitle] or [sellTitle] with its coin, price, trader, available amount and limits.
 * A payment method is drawn in its dark colour when [isDark]. Nothing shows before the offers
 * arrive.
 */
fun LazyListScope.bestOffersItems(
    state: MarketState,
    isDark: Boolean,
    buyTitle: String,
    sellTitle: String,
    bestTitle: String,
    onItemSelected: (OrderModel) -> Unit,
) {
    // A null offers list returns before any item is added, so even the heading is missing; an
    // empty list still adds the heading with no cards under it.
    val offers = state.bestTotalOffers ?: return
    item {
        Text(
            modifier = Modifier.padding(horizontal = Dimens.ScreenPadding),
            text = bestTitle,
            color = LocalThemeColors.current.textPrimary,
            style = LocalTypography.current.heading,
        )
    }
    items(offers) { offer ->
        val colors = LocalThemeColors.current
        val typography = LocalTypography.current
        // Membership uses the offers' equals; a null buy list makes the result null, which == true
        // turns into false, so every card then reads as sell.
        val isBuy = state.bestBuyOffers?.contains(offer) == true
        // Outer padding comes before the clip, so the 6 dp gap stays outside the card, while the
        // background and tap area follow the 16 dp corners; the last padding insets the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.ScreenPadding, vertical = 6.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(colors.cardBackground)
                .clickable { onItemSelected(offer) }
                .padding(Dimens.ScreenPadding),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // For a buy offer with code BTC and buyTitle Buy this reads Buy BTC in the success
                // colour; a missing code leaves only the title and a space.
                Text(
                    text = "${if (isBuy) buyTitle else sellTitle} ${offer.currencyCode.orEmpty()}",
                    color = if (isBuy) colors.success else colors.error,
                    style = typography.t16DB,
                )
                // The fiat symbol is preferred; a null symbol falls back to the fiat code.
                Text(
                    text = formatAmount(offer.price, offer.fiatCurrencySymbol ?: offer.fiatCurrencyCode),
                    color = colors.textPrimary,
                    style = typography.t16DB,
                )
            }
            Text(text = offer.profile?.nickname.orEmpty(), color = colors.textSecondary, style = typography.s14)
            Text(
                text = "${stringResource(R.string.p2p_best_offers_available)}: ${formatAmount(offer.available, offer.currencyCode)}",
                color = colors.textSecondary,
                style = typography.c12,
            )
            // With min 100, max 500 and fiat USD the line ends 100 - 500 USD; missing values leave
            // blanks beside the dash.
            Text(
                text = "${stringResource(R.string.p2p_best_offers_limit)}: ${offer.min.orEmpty()} - ${offer.max.orEmpty()} ${offer.fiatCurrencyCode.orEmpty()}",
                color = colors.textSecondary,
                style = typography.c12,
            )
            offer.paymentMethods?.takeIf { it.isNotEmpty() }?.let { methods ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Picks the dark or light hex by isDark; a null hex keeps the secondary text
                    // colour.
                    methods.forEach { method ->
                        Text(
                            text = method.title.orEmpty(),
                            color = (if (isDark) method.hexDark else method.hex)?.let { ColorParser.parse(it) } ?: colors.textSecondary,
                            style = typography.c12,
                        )
                    }
                }
            }
        }
    }
}
