/*
 * Composable body for the currency pair picker. It returns early when the changed flags allow
 * skipping. Otherwise it keeps the presenter's onEvent reference in the composer between
 * recompositions. It then passes that handler, the selection callback, the search result and the
 * search text from the state holder, the dismiss callback and the title to CurrencyPairScreen.
 */
package unnamed

import androidx.compose.runtime.Composer

class ChangeCurrencyPairContent(
    val presenter: ChangeCurrencyPairViewModel,
    val onCurrencySelected: (Market) -> Unit,
    val onDismiss: () -> Unit,
    val title: String,
    val stateHolder: ValueHolder5<TradingPairState>,
) : TriFunction<WeightScope, Composer, Int, Unit> {
    override fun invoke(scope: WeightScope, composer: Composer, changed: Int) {
        // The body is skipped only when changed masked with 0x11 equals 0x10 and composer.t() also
        // returns true.
        if ((changed and 0x11) == 0x10 && composer.t()) {
            composer.y()
            return
        }
        // Keeps the onEvent reference across recompositions while the presenter is unchanged
        composer.L(808587088)
        val presenterChanged = composer.K(presenter)
        var onEventReference = composer.f()
        // A new function reference is built only when the presenter changed or the slot still held
        // Composer.Empty, so an unchanged presenter reuses the earlier one.
        if (presenterChanged || onEventReference === Composer.Empty) {
            onEventReference = presenter::onEvent
            composer.E(onEventReference)
        }
        composer.D()
        @Suppress("UNCHECKED_CAST")
        val onEvent = onEventReference as (ChangeCurrencyPairContract.Event) -> Unit
        CurrencyPairScreen(
            onEvent,
            onCurrencySelected,
            stateHolder.value.tradingPairListSearchResult,
            stateHolder.value.pairDialogSearchValue,
            onDismiss,
            title,
            composer,
            0,
            0
        )
    }
}
