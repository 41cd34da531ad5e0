/*
 * Shows the currency pair screen with the pair text from stateHolder and routes intents to the
 * view model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class SearchTextContent(
    val searchState: TradeScreenViewModel,
    val stateHolder: MutableState<*>,
) {
    @Composable
    operator fun invoke(onSearch: () -> Unit) {
        // Remembered per searchState, so the lambda keeps its identity across recompositions.
        val handleIntent = remember(searchState) {
            { action: Any -> searchState.onAction(action) }
        }

        val q = (stateHolder.value as PaymentUiState).currencyPair


        CurrencyPairScreen(
            onSearch = onSearch,
            handleIntent = handleIntent,
            pairText = q?.pair ?: ""
        )
    }
}
