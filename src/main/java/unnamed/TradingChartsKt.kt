/*
 * Builds the trading chart screen: a WebView showing the chart page for a pair URL, a spinner over
 * it until the page first shows, a tabbed order-book panel, a text block, and a buy/sell bar laid
 * over the bottom. ChartContent owns the loading flag and hands it to WebPageView, whose client
 * sets it true and whose url effect sets it back to false. OrderBookPanel reads state and events
 * from a Hilt-provided DepthOfMarketViewModel.
 */
package unnamed

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.launch

/**
 * Two buttons of equal weight split the row, buy first, each labelled with its resource text plus
 * a space and the currency fraction; an empty fraction leaves only a trailing space.
 */
@Composable
fun BuySellCharts(openBuy: () -> Unit, openSell: () -> Unit, currencyFraction: String) {
    val sellColor = LocalAppColors.current.sell
    val buyColor = LocalAppColors.current.buy

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
            .padding(horizontal = HorizontalPadding)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        AppButton(
            modifier = Modifier.weight(1f),
            colors = AppButtonColors.Filled(buyColor, LocalAppColors.current.buttonContent, buyColor, buyColor),
            text = UiText.resource(R.string.spot_chart_buy).combineWith(UiText.Str(" $currencyFraction")),
            onClick = openBuy
        )

        HorizontalSpacer(8.dp)

        AppButton(
            modifier = Modifier.weight(1f),
            colors = AppButtonColors.Filled(sellColor, LocalAppColors.current.buttonContent, sellColor, sellColor),
            text = UiText.resource(R.string.spot_chart_sell).combineWith(UiText.Str(" $currencyFraction")),
            onClick = openSell
        )
    }
}

@Composable
fun ChartContent(
    textData: ChartTextData,
    pairUrl: String?,
    openBuy: () -> Unit,
    openSell: () -> Unit,
) {
    // False until the WebView reports its page visible; it decides whether the spinner overlay
    // covers the chart.
    val progress = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        HorizontalDivider(color = LocalAppColors.current.divider)
        // Bottom-centre alignment puts the buy/sell bar, declared after the scrolling column, on
        // top of the column's lower edge.
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                Modifier
                    .background(LocalAppColors.current.background)
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .background(LocalAppColors.current.background),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(376.dp)
                        .background(LocalAppColors.current.background)
                ) {
                    if (pairUrl != null) {
                        WebPageView(pairUrl, progress)
                    }

                    // Drawn after the WebView so it hides it; with no pair URL the spinner stays,
                    // since nothing sets progress.
                    if (!progress.value || pairUrl == null) {
                        Box(
                            Modifier
                                .fillMaxSize()
                                .background(LocalAppColors.current.background)
                        ) {
                            Indicator(modifier = Modifier.align(Alignment.Center).size(50.dp))
                        }
                    }
                }
                OrderBookPanel()
                ChartTextBlock(textData)
                // Leaves room for the buy/sell bar drawn over the bottom of the content
                Spacer(Modifier.height(66.dp))
            }
            // Takes the last path segment and the text before its first underscore, so ".../btc_usdt"
            // gives "btc"; with no underscore it is the whole segment, and a null URL leaves the
            // button suffix empty.
            val currencyFraction = pairUrl?.let {
                it.substringAfterLast('/').split("_").first()
            }
            BuySellCharts(openBuy,openSell,currencyFraction?:"")
        }
    }
}
/**
 * Hosts one remembered WebView, loads url into it with a language header, and sets isLoading to
 * true when a page's content becomes visible.
 */
@Composable
fun WebPageView(url: String, isLoading: MutableState<Boolean>) {
    val context = LocalContext.current

    // No remember key, so a new url reuses the same WebView, and its client keeps the isLoading
    // passed at first composition.
    val webView = remember {
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    // Runs when the page's content is first ready to draw, which lifts the spinner
                    // in ChartContent.
                    isLoading.value = true
                }
            }
            setBackgroundColor(Color.Transparent.toArgb())
            settings.apply {
                setJavaScriptCanOpenWindowsAutomatically(true)
                setSupportMultipleWindows(true)
                setDomStorageEnabled(true)
                javaScriptEnabled = true
                allowFileAccess = true
                allowContentAccess = true
            }

        }
    }

    // Keyed on Unit, so destroy runs once, when WebPageView leaves the composition.
    DisposableEffect(Unit) {
        onDispose {
            webView.destroy()
        }
    }

    // Disposed whenever url changes and on exit: the flag goes back to false so the spinner
    // returns for the next page, and the current load is stopped.
    DisposableEffect(url) {
        onDispose {
            isLoading.value = false
            webView.stopLoading()
        }
    }

    // factory returns the remembered WebView instead of building one; update loads url with a
    // "language" header holding the current locale's language code, such as "en".
    AndroidView(
        factory = { webView },
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize(),
        update = { it.loadUrl(url, mapOf("language" to AppLocale.current.locale.language)) }
    )
}

/**
 * Tabbed order-book area: a tab row switches pages of a pager that cannot be swiped, and filters
 * appear only on the order-book tab.
 */
@Composable
fun OrderBookPanel(){
    // One pager page per OrderBookTab entry, so a page index matches a tab's ordinal.
    val pagerState = rememberPagerState { OrderBookTab.entries.size }
    val scope = rememberCoroutineScope()
    val vm: DepthOfMarketViewModel = hiltViewModel()
    val state by vm.state.collectAsState()
    // Scales with the body font: if textUnitToDp gave 14, the pager would be 14 * 11 + 30 = 184 dp
    // tall.
    val pagerHeight = textUnitToDp(LocalAppTypography.current.body.regular.fontSize) * 11 + 30
    val messageHost = LocalMessageHost.current
    // Each event delivered from the view model's event stream is shown through the shared message
    // host.
    CollectEvents(vm.events) { event -> messageHost.show(event) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            // The tab row takes 70% of the width; the filters and divider share the rest.
            TabRowContent.ScrollableTabRow(
                modifier = Modifier.fillMaxWidth(0.7f),
                selectedIndex = pagerState.currentPage,
                tabs = OrderBookTab.entries.map { UiText.resource(it.titleRes) },
                onTabSelected = { index -> scope.launch { pagerState.animateScrollToPage(index) } },
                scrollable = false
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom
            ) {
                // Fades the filters in and out with the page; the divider below stays.
                AnimatedVisibility(
                    visible = pagerState.currentPage == OrderBookTab.ORDER_BOOK.ordinal,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    OrderBookFilters(vm, state)
                }
                HorizontalDivider(
                    thickness = 1.dp,
                    color = LocalAppColors.current.divider
                )
            }
        }

        // With userScrollEnabled false, pages change only through the tab row's
        // animateScrollToPage; each page is keyed by its index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .height(pagerHeight.dp)
                .padding(horizontal = HorizontalPadding),
            pageSpacing = HorizontalPadding,
            userScrollEnabled = false,
            key = { it }
        ) { page ->
            OrderBookPage(page, state)
        }

    }
}
