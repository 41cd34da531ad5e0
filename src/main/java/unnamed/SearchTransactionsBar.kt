/*
 * Draws one lazy-list item: a full-width search bar labelled with the search-transactions string.
 * The click callback is cached in the composer's remembered slot, built from the filter state and
 * the search callback. It is rebuilt only when an input changes or nothing has been stored yet.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

class SearchTransactionsBar(
    val searchState: TransactionFilterState,
    val onSearchClick: Callback<Unit>
) : TriFunction<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val fullWidth = androidx.compose.foundation.layout.i.d(androidx.compose.ui.e.a.a, 1.0f)
        // The same spacing value is passed to both padding calls. One call leaves its third
        // argument as 0.0f and the other its first, third and fourth.
        val padding = Spacing.regular
        val modifier = androidx.compose.foundation.layout.g.j(
            androidx.compose.foundation.layout.g.h(fullWidth, padding, 0.0f, 2),
            0.0f, padding, 0.0f, 0.0f, 13
        )
        // Opens the group that the D call below closes. Code between them must keep the
        // remembered-value read and write balanced.
        composer.L(71770584)
        val invalid = composer.K(searchState) or composer.K(onSearchClick)
        var onClick = composer.rememberedValue()
        // The callback is rebuilt when either K call returns true or the slot still holds
        // Composer.Empty. It is then written back, so the next recomposition reuses it instead of
        // allocating a new one.
        if (invalid || onClick === Composer.Empty) {
            onClick = CapturedCallback(2, searchState, onSearchClick)
            composer.updateRememberedValue(onClick)
        }
        val icon = onClick as Callback<*>
        composer.D()
        SearchBarView.draw(
            modifier,
            icon,
            StringResources.load(R.string.search_transactions, composer),
            composer,
            0,
            0
        )
    }
}
