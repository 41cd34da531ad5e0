/*
 * Renders the transaction list's empty state for a FilterState inside a full-width Box. It passes
 * EmptyState the payment-link texts and lambdas that read the current filter and search query.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

@Composable
fun FilterState.EmptyStateContent(
    onResetFilters: Callback<Unit>,
    onCreateLinkClick: Callback<Unit>,
) {
    val modifier = Modifier.fillMaxWidth()
    Box(modifier = modifier) {
        // Both readers are remembered per FilterState instance, so a new state yields new lambdas.
        // EmptyState switches to the reset-filters variant when the filter is non-null or the
        // query is non-empty.
        val titleRes = remember(this@EmptyStateContent) { Callback<Int?> { selectedFilter } }
        val subtitleText = remember(this@EmptyStateContent) { Callback<String?> { searchQuery } }
        EmptyState(
            modifierFactory = this,
            titleRes = titleRes,
            subtitleText = subtitleText,
            onResetFilters = onResetFilters,
            onCreateLinkClick = onCreateLinkClick,
            titleId = R.string.components_transaction_empty_no_payments_yet,
            subtitleId = R.string.components_transaction_empty_you_can_generate_a_payment_link_on_the_merchant_page,
            buttonTextId = R.string.components_transaction_empty_get_payment_link
        )
    }
}
