/*
 * Builds the assets screen: AssetsRoute wires a Hilt view model's three state flows and its event
 * handler into the stateless AssetsContent, wrapped in pull-to-refresh. User actions go back as
 * AssetsEvent values: a pull sends Resume, reaching the end of the list sends Refresh, and typing
 * or clearing sends SearchChanged. AssetsContent keeps one search-visibility flag that the top
 * bar, the search overlay and the list header all read, so opening search swaps the title for a
 * field and hides the header. Nested scrolling on the outer Column passes the list's scroll to the
 * pinned top bar behavior.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.corenavigation.Screen

/**
 * The view model comes from Hilt and reaches AssetsContent only through values and callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssetsRoute(navigator: AssetsScreenNavigator) {
    val viewModel = hiltViewModel<AssetsViewModel>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // updates are taken while the screen is in the background.
    val walletState = viewModel.filterStateFlow.collectAsStateWithLifecycle()
    val paginationState = viewModel.pagingData.collectAsStateWithLifecycle()
    val searchQueryState = viewModel.searchQueryFlow.collectAsStateWithLifecycle()
    // The spinner follows the view model's paging refresh flag, so it also shows for refreshes
    // that did not start with a pull.
    val isRefreshing = paginationState.value.isRefreshing
    val state = rememberPullToRefreshState()

    AppPullToRefreshBox(
        state = state,
        isRefreshing = isRefreshing,
        onRefresh = { viewModel.handleEvent(AssetsEvent.Resume) },
    ) {
        // Each callback turns a UI action into an AssetsEvent. searchQuery is passed as a lambda,
        // so the query state is read only where the callee calls it.
        AssetsContent(
            walletState = walletState.value,
            onBack = navigator::navigateBack,
            paginationState = paginationState.value,
            onAddCoin = navigator::navigateToAddCoinRequest,
            searchQuery = { searchQueryState.value },
            onLoadMore = { viewModel.handleEvent(AssetsEvent.Refresh) },
            onClearQuery = { viewModel.handleEvent(AssetsEvent.SearchChanged("")) },
            onQuery = { viewModel.handleEvent(AssetsEvent.SearchChanged(it)) },
        )
    }

    LaunchedEffect(Unit) {
        // The cast throws if the navigator's config is not Screen.Assets. LaunchedEffect(Unit)
        // sends WalletChanged once when this enters composition, not on every recomposition.
        viewModel.handleEvent(AssetsEvent.WalletChanged(navigator.config as Screen.Assets))
    }
}

/**
 * Holds no view model. Its only state is the search-visibility flag and the top bar state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssetsContent(
    walletState: AssetsState,
    searchQuery: () -> String,
    onBack: () -> Unit,
    onLoadMore: () -> Unit,
    onClearQuery: () -> Unit,
    onQuery: (String) -> Unit,
    paginationState: PaginationState<WalletItem>,
    onAddCoin: () -> Unit,
) {
    val topBarState = rememberTopAppBarState()
    // The Column's nestedScroll below feeds the list's scroll deltas to this behavior through
    // topBarState.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topBarState)
    // Starts false. It is passed as a MutableState so the search field and AssetsHeader can open
    // and close search, while this function reads it for the overlay and the header.
    val isSearchVisible = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        horizontalAlignment = Alignment.Start
    ) {
        AssetsScaffold(
            walletType = walletState.walletType,
            searchQuery = searchQuery,
            onQuery = onQuery,
            isSearchVisible = isSearchVisible,
            topBarState = topBarState,
            scrollBehavior = scrollBehavior,
            onBack = onBack,
            onAddCoin = onAddCoin,
            onClearQuery = onClearQuery,
        )

        // The overlay gets a freshly remembered state and the current visibility.
        SearchOverlay(rememberSearchOverlayState(), isSearchVisible.value, 0, 0)

        // zIndex 0.05 draws the list above siblings with the default zIndex of 0 wherever they
        // overlap.
        PaginatedList(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background)
                .zIndex(0.05f),
            paginationState = paginationState,
            onLoadMore = onLoadMore,
            header = {
                // The header is hidden while the search field is open
                AnimatedVisibility(
                    visible = !isSearchVisible.value,
                    enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                    exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
                ) {
                    // The header gets the same flag and can set it to open search.
                    AssetsHeader(walletState, isSearchVisible)
                }
                VerticalSpacer(14.dp)
            },
            loadingItem = { TransactionPlaceholder() },
            itemContent = { index, item ->
                // Only the outer corners of the first and last rows are rounded
                val shape = if (index == 0) {
                    // A single row is both first and last, so it gets all four corners. This
                    // branch catches it before the lastIndex check, which would also match index
                    // 0.
                    if (paginationState.items.size == 1) {
                        RoundedCornerShape(16.dp)
                    } else {
                        // For 3 items, index 0 takes this top-only rounding.
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    }
                } else if (index == paginationState.items.lastIndex) {
                    // For 3 items, index 2 equals lastIndex and gets bottom-only rounding.
                    RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                } else {
                    // Middle rows are square, so the rows stack into one card. In AssetItem, the
                    // first padding insets the card from the screen edges before clipping, the
                    // second pads the content inside it, and a null or non-numeric balance string
                    // shows as 0f.
                    RoundedCornerShape(0.dp)
                }
                AssetItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ScreenHorizontalPadding)
                        .clip(shape)
                        .background(LocalAppColors.current.surface, shape)
                        .padding(horizontal = ScreenHorizontalPadding, vertical = 12.dp),
                    iconUrl = item.iconUrl,
                    name = item.label ?: "",
                    code = item.currency ?: "",
                    balance = item.balance?.toFloatOrNull() ?: 0f,
                    formattedAmount = formatAmount(item.balanceEquivalent, item.equivalentCurrencySymbol),
                )
            },
            emptyContent = { AssetsEmptyContent() },
        )
    }
}

/**
 * Puts the search field or the wallet title bar in SearchableTopBar, based on the shared
 * visibility flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssetsScaffold(
    walletType: AccountType?,
    searchQuery: () -> String,
    onQuery: (String) -> Unit,
    isSearchVisible: MutableState<Boolean>,
    topBarState: TopAppBarState,
    scrollBehavior: TopAppBarScrollBehavior,
    onBack: () -> Unit,
    onAddCoin: () -> Unit,
    onClearQuery: () -> Unit,
) {
    // remember keeps the same FocusRequester across recompositions, so the search field stays
    // attached to it.
    val focusRequester = remember { FocusRequester() }

    SearchableTopBar(
        showTitle = !isSearchVisible.value,
        searchContent = {
            AssetsSearchField(focusRequester, searchQuery, onQuery, isSearchVisible, onClearQuery)
        },
        titleContent = {
            AccountAssetsTopBar(walletType, onBack, scrollBehavior, topBarState, onAddCoin)
        },
    )
}
