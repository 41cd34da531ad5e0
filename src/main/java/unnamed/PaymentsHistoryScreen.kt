/*
 * Builds the payment history screen from a view model's state. PaymentsHistoryRoute collects the
 * view model's filter and pagination state and sends a one-time ScreenStarted intent. It turns
 * every user action into a PaymentHistoryIntent and passes dialog events and navigation to the
 * ScreenNavigator. PaymentsHistoryScreen holds no state of its own: it stacks SearchTopBar above a
 * pull-to-refresh paged list and only calls the callbacks it is given. SearchTopBar switches
 * between a toolbar and an auto-focused search field according to isSearchEnabled.
 */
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import androidx.activity.compose.BackHandler
import unnamed.InputFieldComposables.InputField

/**
 * Only the view model holds state. Each callback below wraps its argument in an intent, so the
 * screen's behaviour changes in the view model rather than here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PaymentsHistoryRoute(navigator: ScreenNavigator) {
    // The Hilt view model is scoped to the current navigation owner, so it keeps its state across
    // recompositions of this route.
    val viewModel = hiltViewModel<PaymentsHistoryViewModel>()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen does not update while it is in the background.
    val state by viewModel.filterState.collectAsStateWithLifecycle()
    // The top app bar state is remembered, so the toolbar keeps its scroll offset across
    // recompositions; the same object goes to both the behaviour and SearchTopBar.
    val scrollConfig = rememberTopAppBarState()
    // This pinned behaviour does not move the toolbar off screen; scrolling only updates the
    // shared scrollConfig state.
    val listState = TopAppBarDefaults.pinnedScrollBehavior(scrollConfig)
    val paginationState by viewModel.paginationState.collectAsStateWithLifecycle()

    // These filter groups are not remembered, so they are rebuilt on every recomposition with one
    // value per enum entry. They reach the view model only through FilterDialogFabClicked.
    val paymentTypeFilters =
        FilterOptions(
            "paymentTypeKey", localizedString(R.string.payment_type),
            SelectorType.values().map { type ->
                type.value.first() to localizedString(type.labelResId)
            },
        )
    // Like the type group, this group has one option per PaymentStatusFilter entry, keyed by the
    // first element of that entry's value.
    val paymentStatusFilters =
        FilterOptions(
            "paymentStatusKey", localizedString(R.string.payment_status_type),
            PaymentStatusFilter.values().map { status ->
                status.value.first() to localizedString(status.labelResId)
            },
        )
    // This currency group is sent with no options at all.
    val allBWFilters =
        FilterOptions(
            "paymentWalletsKey", localizedString(R.string.payment_currency),
            emptyList(),
        )

    // The filter dialog the view model asks for goes to the dialog host.
    CollectEvents(viewModel.events) { event ->
        when (event) {
            is FilterDialogs.ShowFiltersDialog -> navigator.handleEffect(event.config)
        }
    }

    // The Unit key means this runs once when the route enters composition, not on every
    // recomposition. The cast throws if navigator.config is not a Screen.PaymentHistory.
    LaunchedEffect(Unit) {
        viewModel.onIntent(
            PaymentHistoryIntent.ScreenStarted(
                navigator.config as Screen.PaymentHistory
            )
        )
    }

    // Both onRetry and onLoadMore send ScrollEndReached. onPaymentClick casts its argument to
    // WalletPaymentUiModel, so any other item type throws.
    PaymentsHistoryScreen(
        filterState = state,
        scrollConfig = scrollConfig,
        listState = listState,
        paginationState = paginationState,
        onBack = navigator::navigateBack,
        onRefresh = {
            viewModel.onIntent(PaymentHistoryIntent.RefreshPulled)
        },
        onRetry = {
            viewModel.onIntent(PaymentHistoryIntent.ScrollEndReached)
        },
        onSearchClose = {
            viewModel.onIntent(PaymentHistoryIntent.SearchToggled)
        },
        onPaymentClick = {
            viewModel.onIntent(PaymentHistoryIntent.PaymentClicked(it as WalletPaymentUiModel))
        },
        onLoadMore = {
            viewModel.onIntent(PaymentHistoryIntent.ScrollEndReached)
        },
        onFilterApply = {
            viewModel.onIntent(
                PaymentHistoryIntent.FilterDialogFabClicked(
                    paymentTypeFilters,
                    paymentStatusFilters,
                    allBWFilters,
                )
            )
        },
        onSearch = {
            viewModel.onIntent(PaymentHistoryIntent.PaymentSearchUpdated(it))
        },
    )

    // shownPayment can be null even when the dialog flag is set; in that case the dialog receives
    // a null uuid.
    val payment = state.shownPayment
    if (state.isPaymentDetailsShown) {
        // Closing the dialog only sends PaymentDetailsDismissed, and the view model must clear
        // isPaymentDetailsShown before the dialog goes away.
        PaymentDetailsDialog(
            paymentUuid = payment?.model?.uuid,
            onNavigateToWebView = navigator::openWebView,
            onNavigateToWebhookLogs = navigator::openWebhookLogs,
            onDialogAction = navigator::handleEffect,
            onClose = { viewModel.onIntent(PaymentHistoryIntent.PaymentDetailsDismissed) },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PaymentsHistoryScreen(
    filterState: PaymentHistoryState,
    scrollConfig: TopAppBarState,
    listState: TopAppBarScrollBehavior,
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
    // When items is empty, the nested scroll connection and the toolbar's scroll behaviour are
    // both dropped, so an empty list never changes the toolbar.
    val items = paginationState.items
    Column(
        modifier = Modifier
            // The toolbar reacts to scrolling only while the list has items
            .let { if (items.isNotEmpty()) it.nestedScroll(listState.nestedScrollConnection) else it }
            .fillMaxSize()
            .background(LocalThemeColors.current.surface),
    ) {
        // Passing a null progress when there are no items matches the nestedScroll guard above.
        // The toolbar then gets no scroll behaviour for an empty list.
        SearchTopBar(
            title = filterState.title,
            searchValue = filterState.searchValue,
            onSearchChange = onSearch,
            onBack = onBack,
            isSearchEnabled = filterState.isSearchEnabled,
            scrollConfig = scrollConfig,
            progress = if (items.isNotEmpty()) listState else null,
            onSearchClose = onSearchClose,
        )

        // The refresh indicator follows paginationState.isRefreshing, and only the view model
        // turns it off after RefreshPulled.
        RefreshableContent(
            isRefreshing = paginationState.isRefreshing,
            onRefresh = onRefresh,
        ) {
            // The paged list gets onFilterApply as its filter click handler, so a filter tap sends
            // FilterDialogFabClicked through the route.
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchTopBar(
    title: UiText,
    searchValue: String,
    onSearchChange: (String) -> Unit,
    onBack: () -> Unit,
    isSearchEnabled: Boolean,
    scrollConfig: TopAppBarState,
    progress: TopAppBarScrollBehavior?,
    onSearchClose: () -> Unit,
) {
    // Remembering the requester keeps one instance that is both attached to the field and asked
    // for focus.
    val focusRequester = remember { FocusRequester() }

    // While search is open, a system back closes the search instead of leaving the screen. When
    // search is closed, no handler is registered and back behaves as normal.
    if (isSearchEnabled) {
        BackHandler(true) { onSearchClose() }
    }

    // The flag passed is the inverse of isSearchEnabled. The search slot holds the search field
    // and the title slot the plain toolbar.
    SearchableTopBar(
        showTitle = !isSearchEnabled,
        searchContent = {
            LaunchedEffect(Unit) {
                // This effect runs each time the search content enters composition, so the field
                // gets focus every time search opens. Effects run after the modifier is attached.
                focusRequester.requestFocus()
            }
            Row(
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field is controlled: it shows searchValue from state, and each keystroke
                // goes to PaymentSearchUpdated, so the text changes only when the view model
                // updates it.
                InputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    value = searchValue,
                    onValueChange = onSearchChange,
                    label = UiText.resource(R.string.search_transactions),
                    leadingIconRes = R.drawable.ic_search,
                    trailingIcon = {
                        IconButton(onClick = onSearchClose) {
                            Icon(painterResource(R.drawable.ic_close), contentDescription = null)
                        }
                    },
                    singleLine = true,
                )
            }
        },
        titleContent = {
            Toolbar(
                containerColor = themeColors().surface,
                navigationIcon = R.drawable.ic_left_arrow,
                showNavigationIcon = true,
                onNavigationClick = onBack,
                title = title,
                scrollBehavior = progress,
                appBarState = scrollConfig,
            )
        },
    )
}
