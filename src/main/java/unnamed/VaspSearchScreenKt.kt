/*
 * Builds a searchable, paged list of VASP entries for choosing one. SearchScreen reads the query
 * and paging state from a Hilt view model. It passes them, with callbacks, to the stateless
 * SearchContent, which draws a title, a search bar and a lazy list. Typed text goes to the view
 * model's onIntent, retry goes to retry, and a tapped row goes back to the caller.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * Connects the view model to SearchContent; the callbacks are remembered per model, so
 * recomposition passes the same lambda instances.
 */
@Composable
fun SearchScreen(
    type: VaspItemModel,
    onItemSelected: (VaspItemModel) -> Unit
) {
   val model = hiltViewModel<VaspBottomSheetViewModel>()
   // Shows an empty query until the flow emits its first value.
   val searchQuery = model.searchQuery.collectAsState("")
    // Without an initial value, collectAsState needs vaspItems to be a state flow and starts from
    // its current value.
    val paging = model.vaspItems.collectAsState()
   SearchContent(searchQuery.value,
        onQueryChange = remember(model) { { model.onIntent(it) } },
        items = paging.value,
         type,
         onSelect = onItemSelected,
        onRetry = remember(model) { { model.retry() } }
    )
}

/**
 * Takes all data and events through parameters, so it can be rendered with fixed values and no
 * view model.
 */
@Composable
fun SearchContent(
    query: String,
    onQueryChange: (String) -> Unit,
    items: PaginationState<VaspItemUiModel>,
    selected: VaspItemModel,
    onSelect: (VaspItemModel) -> Unit,
    onRetry: () -> Unit
) {
    // Remembered here so the scroll position survives recomposition when the items or query
    // change.
    val lazyListState = rememberLazyListState()
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = localizedString(R.string.unlock_transaction_VASP_name),
            modifier = Modifier.padding(horizontal = Dimens.screenPadding),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.headline
        )
        // The background comes before the padding, so it fills the padded strip around the 38 dp
        // field. The total height is 38 plus 8 above and 8 below, or 54 dp.
        SearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .background(Palette.inputBackground, RectangleShape)
                .padding(horizontal = Dimens.screenPadding, vertical = 8.dp)
                .height(38.dp),
            query = query,
            onQueryChange = onQueryChange,
            placeholderText = resourceValue(R.string.ui_input_search),
            shape = RoundedCornerShape(25)
        )
        // Leaves loading, retry and empty states of the paged items to LazyList. A row is
        // highlighted when a VaspItemModel built from its id, name and description is == to
        // selected. The same construction is passed to onSelect.
        LazyList(
            modifier = Modifier.contentInsets().fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            lazyListState = lazyListState,
            paging = items,
            onRetry = onRetry,
            loadingContent = { CircularProgressIndicator() },
            itemContent = { _, item ->
                SelectableItem(
                    Modifier.padding(Dimens.screenPadding),
                    plainText(item.name),
                    VaspItemModel(item.id, item.name, item.description) == selected,
                    { onSelect(VaspItemModel(item.id, item.name, item.description)) },
                    false
                )
            },
            emptyContent = {
                Box(
                    modifier = Modifier.fillMaxSize().padding(Dimens.screenPadding),
                    contentAlignment = BiasAlignment(0f, -0.5f)
                ) {
                    // BiasAlignment(0f, -0.5f) centers the message horizontally and places it
                    // halfway between the vertical center and the top.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = localizedString(R.string.vasp_nothing_found),
                            color = LocalAppColors.current.textPrimary,
                            textAlign = TextAlign.Center,
                            style = LocalAppTypography.current.headline
                        )
                        // Inserts the current query into the message, so the user sees which
                        // search returned nothing.
                        Text(
                            text = localizedFormat(R.string.vasp_nothing_found_for_the_request, query),
                            color = LocalAppColors.current.textSecondary,
                            textAlign = TextAlign.Center,
                            style = LocalAppTypography.current.body
                        )
                    }
                }
            }
        )
    }
}
