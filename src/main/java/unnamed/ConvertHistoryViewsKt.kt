/*
 * Renders the conversion order history screen with Compose. ConvertHistoryRoute gets the view
 * model, collects its state and one-shot effects, builds the status and method filter options, and
 * sends each user action to the view model as a HistoryEvent. ConvertHistoryScreen keeps one list
 * state and one collected pagination flow per HistoryType, and shows only the selected type's list
 * beneath a header with back, cancel-all and tab controls. Each paged list draws OrderHistoryItem
 * cards, with shimmering placeholders while a page loads and a type-specific message when it is
 * empty; a filter button and a cancel-all dialog sit on top.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastMap
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.StateFlow
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Draws one order card: two overlapping coin icons and an optional status chip on top, then the
 * currency pair and a caption of title and time. When enabled is true the card acts as a loading
 * placeholder: icons become shimmer circles, the chip and text rows get shimmer modifiers, and
 * clicks are turned off.
 */
@Composable
private fun OrderHistoryItem(currencyFrom: String, currencyTo: String, title: String, time: ZonedDateTime?, status: ConvertStatus?, onClick: (() -> Unit), enabled: Boolean = false) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable(enabled = !enabled, onClick = onClick)
            .padding(DefaultPadding),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            if (enabled) {
                Row {
                    ShimmerBox(
                        Modifier
                            .size(44.dp)
                            .clip(CircleShape),
                    )
                    // The second circle is moved left by half its 44 dp width, so the pair
                    // overlaps by 22 dp, matching the coin icons below.
                    ShimmerBox(
                        Modifier
                            .size(44.dp)
                            .offset(x = (-22).dp)
                            .clip(CircleShape),
                    )
                }
            } else {
                Row {
                    CoinIcon("https://storage.exchange.example/currencies/$currencyFrom.svg", Modifier.size(44.dp))
                    CoinIcon("https://storage.exchange.example/currencies/$currencyTo.svg", Modifier.size(44.dp).offset(x = (-22).dp))
                }
            }
            // No chip is drawn for a null status; the append placeholder relies on this by passing
            // null.
            if (status != null) {
                // Used as an expression, so the when must cover every ConvertStatus. ACTIVE shares
                // the check icon with COMPLETED, and FAILED, EXPIRED and PARTIALLY_COMPLETED share
                // the error icon. A new enum entry stops compilation until it is mapped here.
                val icon = when (status) {
                    ConvertStatus.COMPLETED, ConvertStatus.ACTIVE -> R.drawable.ic_check_circle
                    ConvertStatus.CANCELLED -> R.drawable.ic_minus_circle
                    ConvertStatus.FAILED, ConvertStatus.EXPIRED, ConvertStatus.PARTIALLY_COMPLETED -> R.drawable.ic_error_alert
                }

                StatusChip(
                    modifier = Modifier.shimmer(enabled, 8.dp),
                    icon = icon,
                    color = status.color,
                    text = stringResource(status.label),
                    backgroundColor = status.backgroundColor,
                )
            }
        }
        Column {
            Row(
                modifier = Modifier.shimmer(enabled, 8.dp, 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(currencyFrom, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
                TintedIcon(
                    icon = R.drawable.ic_right_arrow,
                    tint = LocalAppColors.current.textPrimary,
                    modifier = Modifier.size(24.dp),
                )
                Text(currencyTo, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
            }
            // The time is formatted as two-digit day and month and a four-digit year separated by
            // dots, then 24-hour hours and minutes.
            Text(
                "$title · ${time?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))}",
                modifier = Modifier.shimmer(enabled, 8.dp, 20.dp),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
        }
    }
}

/**
 * Binds one HistoryType's pagination state to PagedList, which receives onLoadMore, the list state
 * and the slot contents for items, empty, first load and appended load.
 */
@Composable
private fun OrderHistoryList(items: PaginationState<ConvertOrderUiModel>, onLoadMore: (() -> Unit), onItemClick: (ConvertOrderUiModel) -> Unit, listState: LazyListState, historyType: HistoryType) {
    PagedList(
        contentPadding = PaddingValues(horizontal = DefaultPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        state = listState,
        pagination = items,
        onLoadMore = onLoadMore,
        loadingContent = { ConvertHistoryPreview() },
        itemContent = { item ->
            OrderHistoryItem(
                currencyFrom = item.convertCurrencyFrom.orEmpty(),
                currencyTo = item.convertCurrencyTo.orEmpty(),
                title = item.type?.titleRes?.let { stringResource(it) }.orEmpty(),
                time = item.createdAt,
                status = item.status,
                onClick = { onItemClick(item) },
            )
        },
        emptyContent = {
            val hasHistory =
                historyType == HistoryType.ORDER_HISTORY
            val noOrdersRes = if (hasHistory) R.string.no_convert_yet else R.string.no_convert_orders_yet
            val emptyTextRes = if (hasHistory) R.string.empty_convert_history else R.string.empty_convert_orders

            Box(
                modifier = Modifier
                    .background(LocalAppColors.current.background)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        stringResource(noOrdersRes),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.subtitle,
                    )

                    Spacer(Modifier.size(8.dp))

                    Text(
                        stringResource(emptyTextRes),
                        color = LocalAppColors.current.textSecondary,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.body,
                    )
                }
            }
        },
        appendLoadingContent = {
            OrderHistoryItem("", "", "", null, null, {}, enabled = true)
        },
    )
}

/**
 * Connects ConvertHistoryViewModel to the screen. Filter labels come from stringResource, so the
 * options are rebuilt with current localized text on each recomposition.
 */
@Composable
fun ConvertHistoryRoute(navigation: ConvertHistoryNavigation) {
    val viewModel: ConvertHistoryViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()

    // Status options exist only for the ORDER_HISTORY tab and leave out ACTIVE. For OPEN_ORDERS
    // the list is empty. Each option pairs the enum's value with its localized label.
    val statusFilter = FilterOptions(
        "OrderHistoryStatuses",
        stringResource(R.string.components_manual_convert_convert_history_filter_status),
        when (state.historyType) {
            HistoryType.ORDER_HISTORY -> ConvertStatus.entries
                .filter { it != ConvertStatus.ACTIVE }
                .map { it.value to stringResource(it.label) }
            HistoryType.OPEN_ORDERS -> emptyList()
        },
    )
    // Method options list every ConvertOrderType, whatever tab is selected.
    val typeFilter = FilterOptions(
        "OrderTypesTitles",
        stringResource(R.string.components_manual_convert_convert_history_filter_method),
        ConvertOrderType.entries.map { it.value to stringResource(it.titleRes) },
    )

    // Keyed on Unit, so ScreenComposed is sent once when the route enters composition, not on
    // every recomposition. It is sent again only if the route leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.onIntent(HistoryEvent.ScreenComposed)
    }

    // Each effect emitted by the view model is treated as a destination and handed straight to
    // navigation.
    CollectEvents(viewModel.effectFlow) {
        navigation.navigate(it)
    }

    ConvertHistoryScreen(
        state = state,
        onBack = navigation::navigateBack,
        onLoadMore = { viewModel.onIntent(HistoryEvent.ScrollEndReached) },
        onItemClick = {
            navigation.navigate(
                Screen.ConvertDetails(
                    it.uuid, it.convertAmountFrom, it.convertCurrencyFrom, it.convertAmountTo, it.convertCurrencyTo,
                    it.currentRate, it.type?.value, it.status?.value, it.createdAt?.toString(), it.completedAt?.toString(),
                ),
            )
        },
        onCancelAll = {
            viewModel.onIntent(HistoryEvent.CancelAllClicked)
        },
        onCancelAllConfirm = { viewModel.onIntent(HistoryEvent.CancelAllApproved) },
        onCancelAllDismiss = { viewModel.onIntent(HistoryEvent.CancelAllDismissed) },
        onFilterClick = {
            viewModel.onIntent(HistoryEvent.FiltersClicked(statusFilter, typeFilter))
        },
        onTypeClick = { viewModel.onIntent(HistoryEvent.HistoryTypeClicked(it)) },
        states = viewModel.states,
    )
}

/**
 * Shows the selected tab's list under the header, with the filter button and cancel-all dialog
 * layered in the same Box.
 */
@Composable
private fun ConvertHistoryScreen(state: OrdersState, onLoadMore: () -> Unit, states: Map<HistoryType, StateFlow<PaginationState<ConvertOrderUiModel>>>, onBack: (() -> Unit), onItemClick: (ConvertOrderUiModel) -> Unit, onCancelAll: () -> Unit, onCancelAllConfirm: () -> Unit, onCancelAllDismiss: () -> Unit, onFilterClick: () -> Unit, onTypeClick: (HistoryType) -> Unit) {
    // One LazyListState is kept per type, so each tab holds its own scroll position while another
    // tab is shown.
    val listStates = HistoryType.entries.associateWith { rememberLazyListState() }
    // Every type's flow is collected, not only the selected one. A type with no entry in states
    // maps to null.
    val collectedStates = HistoryType.entries.associateWith { states[it]?.collectAsState() }
    val isLoading = remember { mutableStateOf<Boolean?>(false) }

    // Each tab keeps its own list content so switching tabs does not recreate it
    val contents = remember {
        HistoryType.entries.associateWith { type ->
            movableContentOf {
                // A type with no flow in states, or no list state, renders nothing.
                if (states[type] != null) {
                    val listState = listStates[type]
                    if (listState != null) {
                        val pagination = collectedStates[type]
                        if (pagination != null) {
                            isLoading.value = pagination.value.isLoading
                            OrderHistoryList(pagination.value, onLoadMore, onItemClick, listState, type)
                        }
                    }
                }
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Cancel-all is active only on OPEN_ORDERS, and only when that list has at least one
            // item. Missing state or a null or empty item list keeps it inactive.
            val showCancelAll = state.historyType == HistoryType.OPEN_ORDERS &&
                !collectedStates[state.historyType]?.value?.items.isNullOrEmpty()

            ConvertHistoryHeader(
                onBack,
                onCancelAll,
                state.historyType,
                showCancelAll,
                onTypeClick,
            )

            // Only the selected type's movable content is invoked, so one list is on screen at a
            // time.
            contents[state.historyType]?.invoke()
        }

        // The filter button appears once the selected tab's pagination has a non-null item list,
        // including an empty one.
        val items = collectedStates[state.historyType]?.value?.items
        if (items != null) {
            FilterButton(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(DefaultPadding),
                state.filtersCount.takeIf { it != 0 }?.let { UiText.Str(it.toString()) },
                onFilterClick,
            )
        }

        // Visibility follows state.showCancelAllDialog alone. Confirm and dismiss only send
        // intents, so the dialog closes when the view model changes that flag.
        ConfirmAlertDialog(
            show = state.showCancelAllDialog,
            onDismiss = onCancelAllDismiss,
            onConfirm = onCancelAllConfirm,
            title = R.string.components_manual_convert_convert_history_cancel_all_orders_alert_title,
            text = R.string.components_manual_convert_convert_history_cancel_all_orders_alert_main_text,
        )
    }
}

/**
 * Header with a back arrow, title, cancel-all icon and one tab per HistoryType.
 */
@Composable
private fun ConvertHistoryHeader(onBack: (() -> Unit), onCancelAll: () -> Unit, historyType: HistoryType, showCancelAll: Boolean, onTypeClick: (HistoryType) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
            .padding(horizontal = DefaultPadding)
            .padding(bottom = 14.dp)
            .statusBarsPadding(),
    ) {
        Row(
            modifier = Modifier.padding(vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TintedIcon(
                icon = R.drawable.ic_left_arrow,
                tint = LocalAppColors.current.textPrimary,
                modifier = Modifier
                    .size(24.dp)
                    .clickableNoRipple { onBack() },
            )
            HorizontalSpacer(DefaultPadding)
            Text(
                stringResource(R.string.components_manual_convert_convert_history),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.title,
            )
            Spacer(Modifier.weight(1f))

            // The cancel icon is always drawn. It gets a click handler only when showCancelAll is
            // true; otherwise it uses the inactive tint and ignores taps.
            var cancelModifier: Modifier = Modifier.size(24.dp)
            if (showCancelAll) {
                cancelModifier = cancelModifier.clickableNoRipple { onCancelAll() }
            }
            TintedIcon(
                icon = R.drawable.ic_cancel_orders,
                tint = if (showCancelAll) LocalAppColors.current.textPrimary else LocalAppColors.current.iconInactive,
                modifier = cancelModifier,
            )
        }

        // Tabs follow HistoryType enum order. The tab equal to historyType is marked selected, and
        // tapping any tab reports its type, even the one already selected.
        val tabs = HistoryType.entries.fastMap {
            val isTabSelected = historyType == it

            TabItem(isTabSelected, UiText.resource(it.label), { onTypeClick(it) })
        }
        SegmentedTabs(items = tabs, isScrollable = false)
    }
}

/**
 * Five placeholder cards for the first page load. The sample values only fill the shimmer-covered
 * rows, and enabled = true keeps them unclickable.
 */
@Composable
private fun ConvertHistoryPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        repeat(5) {
            OrderHistoryItem(
                currencyFrom = "USDT",
                currencyTo = "AVAX",
                title = "limit",
                time = ZonedDateTime.now(),
                status = ConvertStatus.ACTIVE,
                onClick = {},
                enabled = true,
            )
        }
    }
}
