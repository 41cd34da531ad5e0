/*
 * Shows a searchable, scrollable list of currencies. CurrenciesScreen gets its view model through
 * Hilt and collects its UI state. It sends item clicks and search text to the view model, and goes
 * back on any view-model event. CurrenciesContent takes only state and callbacks, and holds its
 * own toggle for whether the search field is shown. The back action and the toolbar's search icon
 * both change that toggle. The lazy list renders each item through the small key, content-type and
 * click wrapper classes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import androidx.activity.compose.BackHandler
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

@Composable
internal fun CurrenciesScreen(
    navigator: CurrenciesNavigator,
) {
    val viewModel = hiltViewModel<CurrenciesViewModel>()
    val state by viewModel.uiState.collectAsState()

    // Any event from the view model navigates back; the event's value is not inspected.
    CollectEvents(viewModel.events) { navigator.navigateBack() }

    // Search text is not stored here; it goes to the view model and returns as state.query and a
    // filtered state.items.
    CurrenciesContent(
        state = state,
        onItemClick = {
            viewModel.setCurrency(it)
        },
        onBack = { navigator.navigateBack() },
        onSearch = { viewModel.setSearch(it) }
    )
}

@Composable
internal fun CurrenciesContent(
    state: CurrenciesUiState,
    onItemClick: (SelectableCurrencyUiModel) -> Unit,
    onBack: () -> Unit,
    onSearch: (String) -> Unit,
) {
    // With pinned behavior the toolbar stays in place. Its nested scroll connection, attached to
    // the Column, still receives the list's scroll so the bar can react to it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Whether search is shown lives only in this composition through remember. The view model
    // keeps the query but not this flag.
    val isSearchVisible = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // Focuses the search field once it becomes visible
    LaunchedEffect(key1 = isSearchVisible.value) {
        if (isSearchVisible.value) focusRequester.requestFocus()
    }

    // Always enabled, so it handles system back. When search is open, the first back only hides
    // the field, and a second back calls onBack.
    BackHandler(true) {
        if (isSearchVisible.value) isSearchVisible.value = false else onBack()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalThemeColors.current.screenBackground, RectangleShape)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        // Takes both the plain toolbar and the search field, plus the visibility flag. The search
        // icon sets the flag and back clears it.
        SearchableToolbar(
            null,
            isSearchVisible.value,
            null,
            null,
            null,
            null,
            toolbar = {
                Toolbar(
                    containerColor = LocalThemeColors.current.toolbarBackground,
                    navigationIcon = R.drawable.ic_close,
                    onNavigationClick = onBack,
                    actionIcon = R.drawable.ic_search,
                    onActionClick = { isSearchVisible.value = true },
                    title = UiText.resource(R.string.currency_screen),
                    scrollBehavior = scrollBehavior,
                    titleColor = LocalThemeColors.current.toolbarContent,
                )
            },
            search = {
                SearchField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .toolbarInsets()
                        .focusRequester(focusRequester),
                    value = state.query,
                    onValueChange = onSearch,
                    placeholder = UiText.resource(R.string.ui_input_search),
                    textColor = LocalThemeColors.current.inputText,
                    leadingIcon = { SearchLeadingIcon(state, onSearch) },
                    trailingIcon = { SearchTrailingIcon(isSearchVisible, onSearch) },
                    colors = inputFieldColors(borderColor = LocalThemeColors.current.inputBorder),
                    style = InputStyle.LINED,
                    size = InputSize.LARGE,
                    borderWidth = 1.dp,
                    focusedBorderWidth = 1.dp,
                )
            },
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalThemeColors.current.contentBackground, RectangleShape),
            contentPadding = PaddingValues(vertical = ListVerticalPadding),
        ) {
            // An empty list, for example after a query that matches nothing, shows a single
            // "nothing found" row in place of the items.
            if (state.items.isEmpty()) {
                item(content = NothingFoundContent)
            } else {
                // Arguments are count, key and contentType. Stable keys keep each row's state tied
                // to its currency when filtering shifts indices. The content type here is the item
                // itself.
                items(
                    state.items.size,
                    ItemKeySelector(state.items),
                    ItemSelector(state.items),
                ) { index ->
                    ItemContent(state.items, onItemClick).Content(index)
                }
            }
        }
    }
}
