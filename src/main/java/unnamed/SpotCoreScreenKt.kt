/*
 * Builds the spot trade screen. SpotCoreScreen takes state and navigation from a Hilt view model
 * and passes them to SpotCoreContent, which places TradeScreen above a pager of tabs. Swiping is
 * off, so the pager moves only from code: the tab picker jumps to a page, and the chart buttons
 * pick a side and animate back to the trade page.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SpotCoreScreen(
    navigator: SpotCoreNavigator
) {
    val viewModel = hiltViewModel<SpotCoreViewModel>()
    val state by viewModel.state.collectAsState()

    // SideEffect runs after every successful composition, so the view model holds the navigator
    // from the latest one.
    SideEffect { viewModel.setNavigator(navigator) }

    SpotCoreContent(
        state = state,
        onEvent = { viewModel.onEvent(it) },
        onConvert = { navigator.navigateToConvert() },
        onTransfer = { navigator.navigateToTransfer() },
        onDeposit = { navigator.navigateToDeposit() },
        onBack = { viewModel.onBack() },
        tabsNavigator = navigator.tabsNavigator(),
        toolbarNavigator = navigator.toolbarNavigator(),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpotCoreContent(
    state: TradeState,
    onEvent: (SpotTradeEvent) -> Unit,
    onConvert: () -> Unit,
    onTransfer: () -> Unit,
    onDeposit: () -> Unit,
    onBack: () -> Unit,
    tabsNavigator: SpotTabsNavigator,
    toolbarNavigator: SpotToolbarNavigator
) {
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val focusManager = LocalFocusManager.current
    // The page count comes from TradeTab.entries, so a page index equals a tab ordinal;
    // TabsContent and the tab callback rely on this.
    val pagerState = rememberPagerState { TradeTab.entries.size }
    val scope = rememberCoroutineScope()
    // The chart tab is composed only once the first frame has run.
    var showContent by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once when this enters composition and never sets showContent back
    // to false.
    LaunchedEffect(Unit) { showContent = true }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
            .statusBarsPadding()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The selected tab is read from pagerState.currentPage, so TradeScreen follows the pager
        // and has no separate selection field.
        TradeScreen(
            hiltViewModel(),
            toolbarNavigator,
            onConvert,
            onTransfer,
            onDeposit,
            onBack,
            TradeTab.entries[pagerState.currentPage],
            { tab: TradeTab ->
                focusManager.clearFocus()
                // Clears focus first, then jumps to the page without animation; it is launched
                // because scrollToPage suspends.
                scope.launch { pagerState.scrollToPage(tab.ordinal) }
            },
            scrollBehavior
        )

        // beyondViewportPageCount 1 keeps the neighbouring page composed, and key = { it } ties
        // each page's state to its index.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1,
            pageSpacing = SpotCorePageSpacing,
            userScrollEnabled = false,
            key = { it }
        ) { page ->
            TabsContent(
                page, pagerState, state,
                onEvent, tabsNavigator, showContent, scope
            )
        }
    }
}

@Composable
private fun TabsContent(
    page: Int,
    pagerState: PagerState,
    state: TradeState,
    onEvent: (SpotTradeEvent) -> Unit,
    tabsNavigator: SpotTabsNavigator,
    showContent: Boolean,
    scope: CoroutineScope
) {
    val tabs = TradeTab.entries
    val currentTab = tabs[page]
    // Used as a statement with no else branch, so an entry not listed here renders an empty page.
    when (currentTab) {
        // selected is false while the chart page is current, even though this page stays composed
        // beside it.
        TradeTab.TRADE -> OrderSideTabs(
            tabsNavigator,
            side = state.selectedTradeOption,
            selected = pagerState.currentPage == tabs.indexOf(
                TradeTab.TRADE
            ),
            onEvent = { onEvent(it) }
        )

        TradeTab.CHART -> if (showContent) {
            // Each button sends its OrderSide and then animates the pager to the trade page's
            // index.
            ChartTab(
                tabsNavigator,
                symbol = state.selectedCurrencyPair?.symbol,
                onFirst = {
                    onEvent(SpotTradeEvent.SelectTradeOption(OrderSide.BUY))
                    scope.launch { pagerState.animateScrollToPage(tabs.indexOf(TradeTab.TRADE)) }
                },
                onSecond = {
                    onEvent(SpotTradeEvent.SelectTradeOption(OrderSide.SELL))
                    scope.launch { pagerState.animateScrollToPage(tabs.indexOf(TradeTab.TRADE)) }
                }
            )
        }

    }
}
