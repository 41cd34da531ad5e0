/*
 * Renders one pager page of the currency picker as a lazy column. The page index picks a kind from
 * the state, the currencies are filtered to that kind and the query, and each row shows an
 * optional icon and the code and reports a tap through onSelected.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One page of the currency picker: the currencies of the page's kind that match the search query
 * (by code, ignoring case). A currency the server gives without a type is listed on every page.
 */
@Composable
fun CurrencyPage(
    state: CurrencyListState,
    page: Int,
    onSelected: (PaymentCurrencyModel) -> Unit,
) {
    // An index past the end of the kinds list gives a null kind, so that page lists only
    // currencies that have no type.
    val kind = state.currencyKinds.getOrNull(page)
    // The query is trimmed and matched ignoring case, so " usd" keeps USDT and USDC, and a blank
    // query keeps every currency of the kind.
    val currencies = state.currencies.filter { currency ->
        (currency.type == null || currency.type == kind) &&
            currency.currencyCode.orEmpty().contains(state.query.trim(), ignoreCase = true)
    }
    val colors = LocalAppColors.current
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Rows are keyed by currency code, with a missing code keyed as the empty string.
        items(currencies, key = { it.currencyCode.orEmpty() }) { currency ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelected(currency) }
                    .padding(horizontal = ScreenHorizontalPadding, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                currency.icon?.let {
                    UrlImage(size = 32.dp, url = it)
                    HorizontalSpacer(12.dp)
                }
                Text(text = currency.currencyCode.orEmpty(), style = LocalAppTypography.current.t16M, color = colors.textPrimary)
            }
        }
    }
}
