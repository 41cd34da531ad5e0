/*
 * Renders a searchable list of currency pairs, either inside a modal sheet or inline, driven by a
 * view model's state. CurrencyPairScreen reads the pair list and search text from the presenter
 * and hands them to CurrencyPairContent. That content sends text edits back as SearchEvent.Changed
 * and passes row taps to the caller's selection callback. Leaving through a back press or the
 * arrow icon first resets the search text to empty, then calls onDismiss.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * Holds no state of its own: the search text and list arrive as parameters, so a keystroke only
 * shows up once the owner passes in new values. A null onDismiss means no back handling and no
 * arrow icon.
 */
@Composable
fun CurrencyPairContent(onEvent: (SearchEvent) -> Unit, onCurrencySelected: (CurrencyPairItem) -> Unit, pairs: List<CurrencyPairItem>, searchValue: String, onDismiss: (() -> Unit)? = null, title: String) {

    if (onDismiss != null) {
        BackPressHandler(false) {
            // Sends an empty query first, so the presenter's stored search text is reset before
            // the list is dismissed.
            onEvent(SearchEvent.Changed(""))
            onDismiss()
        }
    }
    Column(Modifier.fillMaxSize()) {
        // Every container state is made transparent, so only the separator below marks off the
        // field.
        val colors = selectorColors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            errorContainerColor = Color.Transparent,
        )
        val searchHint = StringResources.stringResource(R.string.trade_search_pairs)
        FilterableSelector(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .padding(end = 4.dp),
            value = searchValue,
            onValueChange = { onEvent(SearchEvent.Changed(it)) },
            hint = searchHint,
            trailingIcon = {
                // The clear action is only shown while something has been typed
                AnimatedVisibility(visible = searchValue.isNotEmpty()) {
                    ClearSearchIcon(onEvent)
                }
            },
            leadingIcon = {
                if (onDismiss != null) {
                    TintedIcon(
                        modifier = Modifier
                            .padding(horizontal = Dimens.SmallSpacing)
                            .scaleClickable(onClick = {
                                onEvent(SearchEvent.Changed(""))
                                onDismiss()
                            }),
                        icon = R.drawable.ic_left_arrow,
                        tint = LocalAppColors.current.contextColor
                    )
                }
            },
            singleLine = true,
            colors = colors,
            style = InputStyle.LINED,
        )
        Separator(thickness = 1, color = LocalAppColors.current.divider)
        LazyColumn(Modifier.fillMaxWidth()) {
            // Keys come from each item's composeKey, so rows keep their identity when the list
            // changes. The title is passed as the selected key and compared with each quote's
            // symbol to pick the highlighted row.
            items(
                count = pairs.size,
                key = PairKeySelector(pairs),
                contentType = PairItemGetter(pairs)
            ) { index ->
                PairRowContent(index, pairs, onCurrencySelected, title)
            }
        }
    }
}

@Composable
fun CurrencyPairScreen(onDismiss: (() -> Unit)?, onEvent: (CurrencyPairItem) -> Unit, title: String, presenter: ChangeCurrencyPairViewModel = hiltViewModel()) {
    // The pair list and the search text are read from this one state value on each recomposition.
    val state by presenter.state.collectAsState()
    // Shown inside a sheet when it can be dismissed, inline otherwise
    onDismiss?.let {
        ModalSheet(onDismissRequest = onDismiss) {
            CurrencyPairContent(
                onEvent = presenter::onEvent,
                onCurrencySelected = onEvent,
                pairs = state.tradingPairList,
                searchValue = state.pairDialogSearchValue,
                onDismiss = onDismiss,
                title = title
            )
        }
    } ?: CurrencyPairContent(
        onEvent = presenter::onEvent,
        onCurrencySelected = onEvent,
        pairs = state.tradingPairList,
        searchValue = state.pairDialogSearchValue,
        title = title
    )

}
