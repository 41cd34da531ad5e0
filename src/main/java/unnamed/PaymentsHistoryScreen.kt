package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import androidx.activity.compose.BackHandler

/**
 * Binds the view model's state to the screen and maps each UI callback to one
 * PaymentHistoryIntent.
 */
@Composable
internal fun PaymentsHistoryRoute(navigator: ScreenNavigator) {
    val viewModel = hiltViewModel<PaymentsHistoryViewModel>()
    val state by viewModel.filterState.collectAsStateWithLifecycle()
    val scrollConfig = rememberScrollConfig()
    val listState = rememberDraggableScrollState(scrollConfig)
    val paginationState by viewModel.paginationState.collectAsStateWithLifecycle()

    // These filter groups are not remembered, so they are rebuilt on every recomposition with one
    // value per enum entry. They reach the view model only through ApplyFilters.
    val paymentTypeFilters =
        FilterOptions(
            KeyFactory.filterKey("paymentTypeKey", stringOf(R.string.payment_type)),
            SelectorType.values().map { type ->
                KeyFactory.filterValue(stringOf(type.label), type.wallets)
            },
        )
    val paymentStatusFilters =
        FilterOptions(
            KeyFactory.filterKey("paymentStatusKey", stringOf(R.string.payment_status_type)),
            PaymentStatusFilter.values().map { status ->
                KeyFactory.filterValue(stringOf(status.label), status.wallets)
            },
        )
    // The currency group starts with no values.
    val allBWFilters =
        FilterOptions(
            KeyFactory.filterKey("paymentWalletsKey", stringOf(R.string.payment_currency)),
            emptyList(),
        )

    // Runs once each time this route enters composition. The cast throws if the navigator's config
    // is not a Screen.PaymentHistory.
    LaunchedEffect(Unit) {
        viewModel.onIntent(
            PaymentHistoryIntent.ScreenStarted(
                navigator.config as Screen.PaymentHistory
            )
        )
    }

    PaymentsHistoryScreen(
        filterState = state,
        scrollConfig = scrollConfig,
        listState = listState,
        paginationState = paginationState,
        onBack = navigator::navigateBack,
        onRefresh = {
            viewModel.onIntent(PaymentHistoryIntent.Refresh)
        },
        onRetry = {
            viewModel.onIntent(PaymentHistoryIntent.Retry)
        },
        onSearchClose = {
            viewModel.onIntent(PaymentHistoryIntent.CloseSearch)
        },
        onPaymentClick = {
            viewModel.onIntent(PaymentHistoryIntent.NavigateToPaymentHistory(it))
        },
        onLoadMore = {
            viewModel.onIntent(PaymentHistoryIntent.LoadMore)
        },
        onFilterApply = {
            viewModel.onIntent(
                PaymentHistoryIntent.ApplyFilters(
                    paymentTypeFilters,
                    paymentStatusFilters,
                    allBWFilters,
                )
            )
        },
        onSearch = {
            viewModel.onIntent(PaymentHistoryIntent.Search(it))
        },
    )

    // The dialog is driven by isPaymentDetailsShown alone, so it can open with a null payment when
    // shownPayment or its model is null.
    val payment = state.shownPayment
    if (state.isPaymentDetailsShown) {
        PaymentDetailsDialog(
            payment = payment?.model?.backedPaymentDetails,
            onWebView = navigator::navigateToWebView,
            onWebhookLogs = navigator::navigateToWebhookLogs,
            onDialog = navigator::showDialog,
            onDismiss = { viewModel.onIntent(PaymentHistoryIntent.DismissPaymentDetails) },
        )
    }
}

@Composable
internal fun PaymentsHistoryScreen(
    filterState: PaymentHistoryState,
    scrollConfig: ScrollConfig,
    listState: DraggableScrollState,
    paginationState: PaginationState<*>,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onSearchClose: () -> Unit,
    onPaymentClick: (Any) -> Unit,
    onBack: () -> Unit,
    onLoadMore: () -> Unit,
    onFilterApply: () -> Unit,
    onSearch: (String) -> Unit,
) {
    val items = paginationState.items
    Column(
        modifier = Modifier
            // The toolbar reacts to scrolling only while the list has items
            .let { if (items.isNotEmpty()) it.nestedScroll(listState.nestedScrollConnection) else it }
            .fillMaxSize()
            .background(LocalThemeColors.current.surface),
    ) {
        // With no items the toolbar gets no progress holder. It then stays put, matching the
        // nested scroll that is skipped above.
        SearchTopBar(
            title = filterState.title.toStringValue(),
            searchValue = filterState.searchValue,
            onSearchChange = onSearch,
            onBack = onBack,
            isSearchEnabled = filterState.isSearchEnabled,
            scrollConfig = scrollConfig,
            progress = if (items.isNotEmpty()) listState else null,
            onSearchClose = onSearchClose,
        )

        // The refresh indicator follows paginationState.isRefreshing, not the local gesture.
        RefreshableBox(
            isRefreshing = paginationState.isRefreshing,
            onRefresh = onRefresh,
        ) {
            PagedListContent(
                paginationState = paginationState,
                onLoadMore = onLoadMore,
                filterState = filterState,
                onFilterClick = onFilterApply,
                onSearchClose = onSearchClose,
                onItemClick = onPaymentClick,
                onRetry = onRetry,
                onBack = onBack,
            )
        }
    }
}

@Composable
internal fun SearchTopBar(
    title: StringValue,
    searchValue: String,
    onSearchChange: (String) -> Unit,
    onBack: () -> Unit,
    isSearchEnabled: Boolean,
    scrollConfig: ScrollConfig,
    progress: ProgressHolder?,
    onSearchClose: () -> Unit,
) {
    // Remembered so the same requester stays attached to the search field across recompositions.
    val focusRequester = remember { FocusRequester() }

    // While search is open, back closes the search instead of leaving the screen.
    if (isSearchEnabled) {
        BackHandler(false) { onSearchClose() }
    }

    // The flag passed is the inverse of isSearchEnabled. The first content slot holds the search
    // field and the second the plain toolbar.
    SwitchableTopBar(
        null,
        !isSearchEnabled,
        null,
        null,
        null,
        null,
        {
            // Runs after the field enters composition, so the focusRequester modifier is already
            // attached. Focus is requested each time search opens.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            Row(
                modifier = topBarInsets(Modifier).padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val colors = textFieldColors(containerColor = LocalThemeColors.current.fieldBackground)
                val searchHint = R.string.search_transactions.asStringValue()
                SearchTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    value = searchValue,
                    onValueChange = onSearchChange,
                    placeholder = searchHint,
                    leadingIcon = { SearchFieldIcon(searchValue, onSearchChange) },
                    trailingIcon = { SearchCloseIcon(onSearchClose) },
                    singleLine = true,
                    colors = colors,
                    style = TextFieldStyle.LINED,
                )
            }
        },
        {
            Toolbar(
                containerColor = themeColors.surface,
                navigationIcon = R.drawable.ic_left_arrow,
                showNavigationIcon = true,
                onNavigationClick = onBack,
                title = title,
                progress = progress,
                scrollConfig = scrollConfig,
            )
        },
    )
}
