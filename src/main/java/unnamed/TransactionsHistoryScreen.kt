/*
 * Shows the transactions history screen, with one paged list for each account type.
 * TransactionsHistoryScreen gets its view model through Hilt and turns the optional navigation tab
 * into a starting account type and transaction types. It passes these and the filters to the view
 * model, sends view model events to the navigator, and wires the content callbacks to the view
 * model. TransactionsHistoryContent shows the search bar, header, segmented tabs and only the
 * selected tab's page, plus a filter button while the state is not empty. WalletTabPage draws one
 * tab's pagination state with PaginatedList.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastMap
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.StateFlow

@Composable
fun TransactionsHistoryScreen(navigator: HistoryNavigator) {
    val viewModel = hiltViewModel<TransactionsHistoryViewModel>()
    val uiState by viewModel.uiState.collectAsState()

    // Tab and transaction types requested by the navigation arguments, if any
    val initialSelection = remember<Pair<AccountType, List<PersonalTransactionType>>?> {
        // With no config there is no starting selection. ALL and PERSONAL both give PERSONAL with
        // no type restriction, and STAKE gives PERSONAL limited to PersonalTransactionType.STAKE.
        when (navigator.config?.tab) {
            null -> null
            Screen.TransactionsHistory.Tab.ALL -> Pair(AccountType.PERSONAL, emptyList())
            Screen.TransactionsHistory.Tab.PERSONAL -> Pair(AccountType.PERSONAL, emptyList())
            Screen.TransactionsHistory.Tab.BUSINESS -> Pair(AccountType.BUSINESS, emptyList())
            Screen.TransactionsHistory.Tab.STAKE -> Pair(AccountType.PERSONAL, listOf(PersonalTransactionType.STAKE))
        }
    }
    // The outer remember has no keys, so initialSelection, and with it this value, stays fixed for
    // as long as the screen is composed.
    val initialTypes = remember(initialSelection) { initialSelection?.second }
    val initialTab = initialSelection?.first
    // This is null when navigation gave no tab; otherwise it is the filter for the starting
    // account type.
    val initialFilter = if (initialTab != null) createTransactionFilter(initialTab) else null

    // Rebuilt on each recomposition from the selected tab, so onFilterClick below always passes
    // the filter for the tab shown now.
    val currentFilter = createTransactionFilter(uiState.currentFilterType)
    // The wallet filter starts with an empty option list and is recreated on every recomposition.
    val walletsFilter = FilterOptions(
        "transactionWalletsKey", localizedString(R.string.transaction_type_coin),
        emptyList(),
    )

    // SideEffect runs after every successful composition, not only the first, so
    // applyInitialFilters is called again on each recomposition with the same starting values.
    SideEffect {
        viewModel.applyInitialFilters(initialSelection, initialFilter, initialTypes, walletsFilter)
    }

    // Each event the view model emits goes straight to navigator.handleEvent.
    CollectEvents(viewModel.events) { event -> navigator.handleEvent(event) }

    TransactionsHistoryContent(
        state = uiState,
        pageStates = viewModel.pageStates,
        onSearchChange = { viewModel.onSearchStateValue(it) },
        onLoadMore = { viewModel.onLoadMore() },
        onSearchClick = { viewModel.onSearchClick() },
        onBack = navigator::navigateBack,
        onRefresh = { navigator.onRefresh(uiState.currentFilterType) },
        onPullToRefresh = { viewModel.refresh() },
        onTransactionClick = { viewModel.onTransactionClick(it) },
        onTabSelected = { viewModel.onTabSelected(it) },
        onRetry = { viewModel.retryLoadPage() },
        onFilterClick = { viewModel.onFilterClick(currentFilter, walletsFilter) },
        onScroll = { viewModel.onScroll() },
    )

    // The details sheet is composed only while isTransactionDetailsShown is true. hideTransactionInfo
    // clears that flag.
    if (uiState.isTransactionDetailsShown) {
        TransactionDetailsSheet(uiState.shownTransaction, viewModel::hideTransactionInfo)
    }
    // The error dialog stays composed while isErrorShown is true, and closing it asks the view
    // model to clear the error.
    if (uiState.isErrorShown) {
        GlobalErrorDialog(
            onClose = { viewModel.resetError() },
        )
    }
}

@Composable
fun TransactionsHistoryContent(
    state: TransactionFilterState,
    pageStates: Map<AccountType, StateFlow<PaginationState<HistoryListItem>>>,
    onSearchChange: (String) -> Unit,
    onLoadMore: () -> Unit,
    onSearchClick: () -> Unit,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onPullToRefresh: () -> Unit,
    onTransactionClick: (TransactionModel) -> Unit,
    onTabSelected: (AccountType) -> Unit,
    onRetry: () -> Unit,
    onFilterClick: () -> Unit,
    onScroll: () -> Unit,
) {
    val tabClickHandler = rememberTabClickHandler(localTabClickSource())
    // AccountType.entries has a fixed order and size, so these remember calls keep their
    // positions across recompositions and each tab keeps its own scroll position.
    val listStates = AccountType.entries.associateWith { rememberLazyListState() }
    // Collects each tab's pagination flow into Compose state. A tab missing from pageStates maps
    // to null instead of a State.
    val pageValues = AccountType.entries.associateWith { tab ->
        pageStates[tab]?.collectAsState()
    }
    var isRefreshing by remember { mutableStateOf(false) }

    // Each tab page is movable content so it keeps its state while switching tabs
    val currentState by rememberUpdatedState(state)
    // Because there are no keys, the page map is built once. The pages read the filter state
    // through currentState, which rememberUpdatedState keeps current, so they do not see only the
    // first value.
    val pages = remember {
        AccountType.entries.associateWith { tab ->
            movableContentOf {
                // A page draws nothing unless its tab has a pagination flow, a list state and a
                // collected value.
                if (pageStates[tab] != null) {
                    val listState = listStates[tab]
                    if (listState != null) {
                        val page = pageValues[tab]
                        if (page != null) {
                            isRefreshing = page.value.isRefreshing
                            WalletTabPage(
                                state = currentState,
                                modifier = Modifier.fillMaxSize(),
                                pagination = page.value,
                                onRetry = onRetry,
                                onScroll = onScroll,
                                onClick = onTransactionClick,
                                onLoadMore = onLoadMore,
                                onRefresh = onRefresh,
                                listState = listState,
                            )
                        }
                    }
                }
            }
        }
    }

    // The pull indicator follows only the selected tab's isRefreshing. It is false when that tab
    // has no flow.
    RefreshableContent(
        isRefreshing = pageValues[state.currentFilterType]?.value?.isRefreshing == true,
        onRefresh = onPullToRefresh,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background, RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                SearchTopBar(
                    text = state.searchValue,
                    onValueChange = onSearchChange,
                    isSearchActive = state.isSearchEnabled,
                    onBack = onBack,
                    onClear = onSearchClick,
                )
                // The header is hidden while search is active, fading and collapsing towards the
                // top, and comes back the same way.
                AnimatedVisibility(
                    visible = !state.isSearchEnabled,
                    enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                    exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
                ) {
                    TransactionsHistoryHeader(
                        state = state,
                        onSearchClick = onSearchClick,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // A tab click runs the shared tab click handler first and only then reports the
                // new account type through onTabSelected.
                SegmentedTabs(
                    modifier = Modifier.padding(horizontal = HorizontalPadding),
                    items = AccountType.entries.fastMap { tab ->
                        TabItem(
                            isSelected = state.currentFilterType == tab,
                            title = UiText.resource(tab.titleRes),
                            onClick = {
                                tabClickHandler.onClick()
                                onTabSelected(tab)
                            },
                        )
                    },
                    isScrollable = false,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Only the selected tab's page is invoked. If the map has no entry for that tab,
                // nothing shows below the tabs.
                pages[state.currentFilterType]?.invoke()
            }

            // The badge shows the active filter count as text, for example 3 becomes "3". A count
            // of zero gives a null badge.
            if (!state.isEmpty) {
                FilterButton(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(HorizontalPadding),
                    badge = state.filtersCount
                        .takeIf { it != 0 }
                        ?.let { UiText.Str(it.toString()) },
                    onClick = onFilterClick,
                )
            }
        }
    }
}

/**
 * Forwards the pagination state to PaginatedList with the placeholder, loading and error content.
 * A clicked item passes on only its transaction. The empty content gets the filter state plus the
 * load-more and refresh callbacks.
 */
@Composable
fun WalletTabPage(
    state: TransactionFilterState,
    modifier: Modifier,
    pagination: PaginationState<HistoryListItem>,
    onRetry: () -> Unit,
    onScroll: () -> Unit,
    onClick: (TransactionModel) -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    listState: LazyListState,
) {
    PaginatedList(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        listState = listState,
        state = pagination,
        onRetry = onRetry,
        onScroll = onScroll,
        placeholder = { TransactionPlaceholder() },
        onItemClick = { _, item -> onClick(item.transaction) },
        emptyContent = {
            TransactionsEmptyContent(
                state = state,
                onLoadMore = onLoadMore,
                onRefresh = onRefresh,
            )
        },
        loadingContent = { TransactionsLoadingContent() },
        errorContent = { TransactionsErrorContent() },
    )
}
