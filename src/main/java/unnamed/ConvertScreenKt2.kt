/*
 * Renders a conversion screen driven by a view model. ConvertRoute collects the view model's
 * state, forwards its effects to the navigation object and turns user actions into SessionEvent
 * intents. ConvertScreen only draws what it is given and reports clicks through callbacks. The
 * selected tab lives in the view model state: a tab tap sends an intent, the new currentTab comes
 * back through state, and an effect then scrolls the pager, whose swiping is turned off. A loading
 * overlay is added while the source value has no wallet, and both tab pages share one rate title.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import androidx.compose.material3.rememberTopAppBarState

/**
 * Connects the view model and navigation to the stateless ConvertScreen, so ConvertScreen can be
 * shown with plain values and lambdas.
 */
@Composable
fun ConvertRoute(navigation: ConvertNavigation) {

    // hiltViewModel scopes the view model to the current navigation entry, so its state survives
    // recomposition of this route.
    val viewModel: ConvertHostViewModel = hiltViewModel()

    // Reading screenState.value below subscribes this composable, so any new state emitted by
    // uiStateFlow recomposes the screen with fresh values.
    val screenState = viewModel.uiStateFlow.collectAsState()
    val focusManager = LocalFocusManager.current

    // Gives navigation.onEvent to CollectEvents as the handler for one-off effects from
    // effectFlow, kept apart from the persistent screen state.
    CollectEvents(viewModel.effectFlow) { navigation.onEvent(it) }

    val rate = screenState.value.rate
    val fromValue = screenState.value.fromConvertValue
    val toValue = screenState.value.toConvertValue
    val currentTab = screenState.value.currentTab

    // Tab, swap and date callbacks clear focus before sending their intent, which releases any
    // focused input first. onValueChange leaves focus alone so typing can continue, and the back,
    // history and convert callbacks go straight to navigation without reaching the view model.
    ConvertScreen(
        title = rate,
        currentTab = currentTab,
        onTabSelected = {
            focusManager.clearFocus()
            viewModel.handleIntent(SessionEvent.TabChanged(it))
        },
        onBackClick = { navigation.navigateBack() },
        onSwapClick = {
            focusManager.clearFocus()
            viewModel.handleIntent(SessionEvent.SwapClicked)
        },
        onDateChange = {
            focusManager.clearFocus()
            viewModel.handleIntent(SessionEvent.WalletChangeRequested(it))
        },
        onHistoryClick = { navigation.navigateToConvertHistory() },
        onConvertClick = { navigation.onConvertClicked() },
        fromValue = fromValue,
        toValue = toValue,
        onValueChange = { viewModel.handleIntent(SessionEvent.FromValueSync(it)) },
    )

}

@Composable
fun ConvertScreen(
    title: String?,
    currentTab: ConvertTab,
    onTabSelected: (ConvertTab) -> Unit,
    onBackClick: () -> Unit,
    onSwapClick: () -> Unit,
    onDateChange: (DateField) -> Unit,
    onHistoryClick: () -> Unit,
    onConvertClick: () -> Unit,
    fromValue: ConvertValue,
    toValue: ConvertValue,
    onValueChange: (ConvertValue) -> Unit,
) {

    val toolbarState = rememberTopAppBarState()
    // Holds the label resource id of each tab in entry order, so list index i matches
    // ConvertTab.entries[i]; no remember key is needed because the enum never changes.
    val tabs = remember { ConvertTab.entries.map { it.title } }
    // The page count equals the number of ConvertTab entries, so a page index and
    // ConvertTab.entries[index] always refer to the same tab.
    val pagerState = rememberPagerState(initialPage = 0) { ConvertTab.entries.size }
    // Keyed on title, so a new rate string builds new movable content, and both pages receive this
    // same lambda as rateTitle.
    val titleContent = remember(title) {
        movableContentOf {
            // A null rate falls back to the placeholder string, which is resolved inside the
            // content because stringResource must run during composition.
            val titleText =
                title ?: stringResource(id = R.string.no_rate_placeholder)
            RateTitle(
                text = titleText,
                modifier = Modifier
                    .padding(horizontal = ScreenHorizontalPadding)
                    .fillMaxWidth(),
            )
        }
    }

    // Keeps the pager on the page of the selected tab.
    LaunchedEffect(currentTab) {
        // For entries MARKET then LIMIT, selecting LIMIT gives index 1. A newer currentTab
        // restarts the effect and cancels an animation still running. Because initialPage is 0, a
        // state that starts on another tab is animated to from page 0.
        pagerState.animateScrollToPage(ConvertTab.entries.indexOf(currentTab))
    }

    val colors = LocalAppColors.current

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background, RectangleShape)
        ) {
            // Toolbar supplies enabled and tint to the actions lambda, and both action buttons use
            // them, so they share one enabled state and colour.
            Toolbar(
                size = ButtonSize.MEDIUM,
                containerColor = colors.background,
                iconSize = 24.dp,
                navigationIcon = R.drawable.ic_close,
                onNavigationClick = onBackClick,
                actions = { enabled, tint ->
                    IconButton(
                        onClick = onConvertClick,
                        modifier = Modifier.size(48.dp),
                        enabled = enabled,
                    ) {
                        ConvertActionIcon(tint = tint)
                    }
                    IconButton(
                        onClick = onHistoryClick,
                        modifier = Modifier.size(48.dp),
                        enabled = enabled,
                    ) {
                        HistoryActionIcon(tint = tint)
                    }
                },
                title = UiText.resource(R.string.components_control_main_convert),
                horizontalPadding = 0.dp,
                appBarState = toolbarState,
                titleColor = colors.primary,
            )

            // While the source wallet is not chosen yet, a loading overlay is drawn over the content below
            // it.
            if (fromValue.walletInfo == null) {
                // zIndex(1f) on the overlay's modifier raises its drawing order above its Column
                // siblings.
                ConvertActions()
            }

            // The highlight follows the pager's current page, not currentTab, so after a tap it
            // moves only when the scrolling pager reaches the new page.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                containerColor = colors.background,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    Box(
                        modifier = with(TabRowDefaults) {
                            // A page index is used directly to pick that tab's position from
                            // tabPositions.
                            Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        }
                    ) {
                        TabRowDefaults.SecondaryIndicator(
                            modifier = Modifier.clip(RoundedCornerShape(topStart = 7.dp, topEnd = 7.dp)),
                            color = colors.accent,
                        )
                    }
                },
                divider = {},
            ) {
                // key ties each label's composition to its enum entry rather than to its place in
                // the loop.
                tabs.forEachIndexed { index, labelRes ->
                    key(ConvertTab.entries[index]) {
                        // The label itself is the click target; a tap only reports the tab, and
                        // the highlight changes once state and the pager follow.
                        Text(
                            text = stringResource(labelRes),
                            modifier = Modifier
                                .clickableNoRipple { onTabSelected.invoke(ConvertTab.entries[index]) }
                                .padding(vertical = 12.dp),
                            color = if (pagerState.currentPage == index) colors.primary else colors.secondary,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = LocalAppTypography.current.tabLabel,
                        )
                    }
                }
            }

            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = colors.divider)

            // With userScrollEnabled false, a swipe cannot change the page, so the LaunchedEffect
            // above is the only thing that moves the pager and it stays in step with currentTab.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
                userScrollEnabled = false,
            ) { page ->
                when (ConvertTab.entries[page]) {
                    // Both pages get the same values, callbacks and title; only the content
                    // composable differs between the two branches.
                    ConvertTab.MARKET -> {
                        MarketConvertContent(
                            fromValue = fromValue,
                            toValue = toValue,
                            onSwapClick = onSwapClick,
                            onDateChange = onDateChange,
                            onValueChange = onValueChange,
                            rateTitle = titleContent,
                        )
                    }

                    // A when statement over the enum must cover every entry, so adding a
                    // ConvertTab entry requires a new branch here.
                    ConvertTab.LIMIT -> {
                        LimitConvertContent(
                            fromValue = fromValue,
                            toValue = toValue,
                            onSwapClick = onSwapClick,
                            onDateChange = onDateChange,
                            onValueChange = onValueChange,
                            rateTitle = titleContent,
                        )
                    }
                }
            }
        }
    }
}

// Loading overlay shown while the source value is not available yet.
@Composable
fun ConvertActions() {

    // Takes its colours from the same LocalAppColors as the screen, so the overlay matches the
    // screen background.
    val colors = LocalAppColors.current

    // Fills the space it is given with the background colour and centres the progress card inside
    // it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background, RectangleShape)
            .zIndex(1f),
        contentAlignment = Alignment.Center,
    ) {
        // Rounded 16dp card in the surface colour; it is as big as the padded spinner inside it.
        Box(
            modifier = Modifier.background(colors.surface, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // 40dp of padding on each side of the 48dp indicator makes the card 40 + 48 + 40 =
            // 128dp wide and tall.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(40.dp)
                    .size(48.dp),
                color = colors.primary,
                strokeCap = StrokeCap.Round,
            )
        }
    }
}
