/*
 * Builds the spot markets screen in Compose: a collapsing top bar with a search field, a sort
 * header, and a lazy list of market rows. SpotMarketsRoute reads one state snapshot from the view
 * model and passes query, sort order and markets down to the children. User actions travel back up
 * as callbacks into the view model: query change, sort change and market tap. Header cells work
 * out the next SortOrder from the current one, and each change of order scrolls the list to the
 * top and expands the bar again. Several text cells start on one line and switch to a two-line
 * layout after the first layout that overflows, using remembered flags set from onTextLayout.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import java.math.BigDecimal

/**
 * Holds no fields. Every composable gets its data through parameters, from state remembered inside
 * it, or from the view model in SpotMarketsRoute.
 */
object SpotMarketsComponents {

    /**
     * Wires the view model, top bar scroll behavior and list state together. topBarState and
     * lazyListState are created here rather than in the children because the sort-order effect
     * below must reset both of them.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SpotMarketsRoute(router: MarketsNavigationListener) {
        val vm: SpotMarketsTestViewModel = hiltViewModel()
        // collectAsState recomposes the screen whenever the view model publishes a new state, and
        // every field read below (query, sortOrder, markets) comes from this one snapshot.
        val state by vm.state.collectAsState()
        val topBarState = rememberTopAppBarState()
        // With enterAlways, the bar hides while content scrolls down and returns on any upward
        // scroll. It only receives those scrolls because the Scaffold below installs this
        // behavior's nestedScrollConnection.
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(state = topBarState)
        val lazyListState = rememberLazyListState()

        // Hands the view model's events stream and router::onSpotClicked to CollectEvents. Rows
        // never call the router themselves: their taps go to vm::onMarketClick.
        CollectEvents(vm.events, router::onSpotClicked)

        // Back to the top of the list and an expanded top bar whenever the sort order changes
        LaunchedEffect(state.sortOrder) {
            // The effect is keyed on sortOrder, so it also runs once on first composition. The
            // jump to index 0 is not animated, so the first rows of the new order are shown at
            // once.
            lazyListState.scrollToItem(0)
            // Both offsets are cleared so the bar state matches a fully expanded bar over a list
            // that sits at its top.
            topBarState.heightOffset = 0f
            topBarState.contentOffset = 0f
        }

        // contentWindowInsets is zero, so the paddingValues handed to the content reflect only the
        // top bar. The background is set both on the modifier and as containerColor, so one color
        // shows behind the bar and the list.
        Scaffold(
            modifier = Modifier
                .background(ThemeHost.systemBarsStyleLocal.current.background, RectangleShape)
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .screenInsetsPadding(),
            topBar = {
                SearchField(
                    query = state.query,
                    onQueryChange = vm::onQueryChange,
                    scrollBehavior = scrollBehavior
                )
            },
            containerColor = ThemeHost.systemBarsStyleLocal.current.background,
            contentWindowInsets = WindowInsets(top = 0.dp, bottom = 0.dp)
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(bottom = 0.dp)
            ) {
                // The header and the list share one Column, so the header stays fixed under the
                // bar while only the LazyColumn scrolls. Those scrolls reach the top bar through
                // the nested scroll connection.
                SortHeaderBar(state.sortOrder, vm::onSortOrderChange)
                MarketList(
                    markets = state.markets,
                    onClick = vm::onMarketClick,
                    order = state.sortOrder,
                    listState = lazyListState
                )
            }
        }
    }

    /**
     * The search TextField is placed as the TopAppBar title, so it collapses and returns with the
     * bar. Both container colors use the same background, so the bar keeps its color when content
     * scrolls under it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SearchField(query: String, onQueryChange: (String) -> Unit, scrollBehavior: TopAppBarScrollBehavior) {
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = ThemeHost.systemBarsStyleLocal.current.background,
            scrolledContainerColor = ThemeHost.systemBarsStyleLocal.current.background
        )
        TopAppBar(
            title = { TextField(value = query, onValueChange = onQueryChange) },
            colors = colors,
            scrollBehavior = scrollBehavior
        )
    }

    /**
     * The two header cells split the padded width in a 2.2 : 2 ratio, giving about 52% to
     * market/volume and 48% to price/change.
     */
    @Composable
    fun SortHeaderBar(order: SortOrder, onSortChange: (SortOrder) -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeHost.systemBarsStyleLocal.current.background, RectangleShape)
                .padding(horizontal = Dimens.screenPadding)
                .padding(top = 10.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SortHeaderMarketVolume(Modifier.weight(2.2f), order, onSortChange)
            SortHeaderPriceChange(Modifier.weight(2f), order, onSortChange)
        }
    }

    /**
     * This cell has two separate tap targets divided by a slash. Each target toggles within its
     * own pair. From MARKET_ASC a tap gives MARKET_DESC. From any other order, including
     * MARKET_DESC or a volume or price order, it gives MARKET_ASC. The volume target follows the
     * same rule with VOLUME_ASC and VOLUME_DESC.
     */
    @Composable
    fun SortHeaderMarketVolume(modifier: Modifier, order: SortOrder, onSortChange: (SortOrder) -> Unit) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Row(
                Modifier.clickable {
                    onSortChange(if (order == SortOrder.MARKET_ASC) SortOrder.MARKET_DESC else SortOrder.MARKET_ASC)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.spot_markets_market), color = ThemeHost.systemBarsStyleLocal.current.textSecondary, style = ThemeHost.contextLocal.current.bodySmall.copy(fontSize = 10.sp, lineHeight = 12.sp))
                SortArrows(order, SortOrder.MARKET_ASC, SortOrder.MARKET_DESC)
            }
            Spacer(Modifier.width(4.dp))
            Text(text = "/", color = ThemeHost.systemBarsStyleLocal.current.textSecondary, style = ThemeHost.contextLocal.current.bodySmall.copy(fontSize = 10.sp, lineHeight = 12.sp))
            Spacer(Modifier.width(4.dp))
            Row(
                Modifier.clickable {
                    onSortChange(if (order == SortOrder.VOLUME_ASC) SortOrder.VOLUME_DESC else SortOrder.VOLUME_ASC)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.spot_markets_vol), color = ThemeHost.systemBarsStyleLocal.current.textSecondary, style = ThemeHost.contextLocal.current.bodySmall.copy(fontSize = 10.sp, lineHeight = 12.sp))
                SortArrows(order, SortOrder.VOLUME_ASC, SortOrder.VOLUME_DESC)
            }
        }
    }

    /**
     * Stacks an up arrow over a down arrow. The negative 10 dp spacing makes the two icons overlap
     * into one compact mark. The up arrow is highlighted only when current equals asc, and the
     * down arrow only when current equals desc. While another column's order is active, both
     * arrows stay inactive.
     */
    @Composable
    fun SortArrows(current: SortOrder, asc: SortOrder, desc: SortOrder) {
        Column(verticalArrangement = Arrangement.spacedBy((-10).dp)) {
            Icon(
                painter = painterResource(R.drawable.ic_sort_arrow_up),
                contentDescription = "",
                tint = if (current == asc) ThemeHost.systemBarsStyleLocal.current.textPrimary else ThemeHost.systemBarsStyleLocal.current.iconInactive
            )
            Icon(
                painter = painterResource(R.drawable.ic_sort_arrow_down),
                contentDescription = "",
                tint = if (current == desc) ThemeHost.systemBarsStyleLocal.current.textPrimary else ThemeHost.systemBarsStyleLocal.current.iconInactive
            )
        }
    }

    /**
     * Price and 24h change targets, laid out like the market/volume cell but aligned to the end.
     * Taps toggle PRICE_ASC/PRICE_DESC and CHANGE_ASC/CHANGE_DESC by the same rule as the left
     * cell.
     */
    @Composable
    fun SortHeaderPriceChange(modifier: Modifier, order: SortOrder, onSortChange: (SortOrder) -> Unit) {
        // The "24h change" caption is split into two lines once it no longer fits on one
        var changeStacked by remember { mutableStateOf(false) }
        Row(modifier, horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            Row(
                Modifier.clickable {
                    onSortChange(if (order == SortOrder.PRICE_ASC) SortOrder.PRICE_DESC else SortOrder.PRICE_ASC)
                },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.spot_markets_price), color = ThemeHost.systemBarsStyleLocal.current.textSecondary, style = ThemeHost.contextLocal.current.bodySmall.copy(fontSize = 10.sp, lineHeight = 12.sp))
                SortArrows(order, SortOrder.PRICE_ASC, SortOrder.PRICE_DESC)
            }
            Spacer(Modifier.width(4.dp))
            Text(text = "/", color = ThemeHost.systemBarsStyleLocal.current.textSecondary, style = ThemeHost.contextLocal.current.bodySmall.copy(fontSize = 10.sp, lineHeight = 12.sp))
            Spacer(Modifier.width(4.dp))
            Row(
                Modifier.clickable {
                    onSortChange(if (order == SortOrder.CHANGE_ASC) SortOrder.CHANGE_DESC else SortOrder.CHANGE_ASC)
                },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // changeStacked is remembered without a key, and nothing here sets it back to
                // false. Once the one-line caption has overflowed, this cell stays two-lined for
                // as long as it remains in composition.
                if (changeStacked) {
                    Column(horizontalAlignment = Alignment.End) {
                        Text(text = stringResource(R.string.spot_markets_24h), color = ThemeHost.systemBarsStyleLocal.current.textSecondary, textAlign = TextAlign.End, maxLines = 1, style = ThemeHost.contextLocal.current.bodySmall.copy(fontSize = 10.sp, lineHeight = 12.sp))
                        Text(text = stringResource(R.string.spot_markets_change), color = ThemeHost.systemBarsStyleLocal.current.textSecondary, textAlign = TextAlign.End, maxLines = 1, style = ThemeHost.contextLocal.current.bodySmall.copy(fontSize = 10.sp, lineHeight = 12.sp))
                    }
                } else {
                    // The one-line caption is laid out first. A layout with hasVisualOverflow sets
                    // changeStacked, and the next recomposition replaces this text with the
                    // two-line Column above.
                    Text(
                        text = stringResource(R.string.spot_markets_24h_change),
                        color = ThemeHost.systemBarsStyleLocal.current.textSecondary,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        onTextLayout = { if (it.hasVisualOverflow) changeStacked = true },
                        style = ThemeHost.contextLocal.current.bodySmall.copy(fontSize = 10.sp, lineHeight = 12.sp)
                    )
                }
                SortArrows(order, SortOrder.CHANGE_ASC, SortOrder.CHANGE_DESC)
            }
        }
    }

    @Composable
    fun MarketList(
        markets: List<Market>,
        onClick: (String) -> Unit,
        order: SortOrder,
        listState: LazyListState
    ) {
        // items without a key identifies rows by their position. When the order changes, a slot
        // shows a different market, so the flags in MarketRowDetails, which are keyed on the
        // ticker symbol, start over for it.
        LazyColumn(Modifier.fillMaxWidth(), state = listState) {
            items(markets) { market ->
                MarketItem(market, onClick)
            }
        }
    }

    @Composable
    fun MarketItem(market: Market, onClick: (String) -> Unit) {
        // The sign is "+" unless the change's string form starts with "-". A null ticker or null
        // change turns into the string "null", which also gives "+". Example: -1.5 gives "-", and
        // 0.0 gives "+".
        val sign = if (!market.ticker?.change.toString().startsWith("-")) "+" else "-"
        // A missing symbol is still reported to onClick, as an empty string.
        Row(
            Modifier
                .fillMaxWidth()
                .background(Color.Transparent, RectangleShape)
                .clickable { onClick(market.symbol ?: "") }
                .padding(horizontal = Dimens.screenPadding, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon address is built from the base currency, the part of the symbol before the
            // first underscore, so "BTC_USDT" uses "BTC". A null symbol passes null to Label.
            Label(market.symbol?.let { "https://storage.exchange.example/currencies/" + it.substringBefore("_") + ".svg" })
            // Weights 3 and 2.2 divide the width that remains after the fixed 32 dp icon and its
            // 12 dp end padding.
            MarketRowDetails(Modifier.weight(3f), market)
            MarketChangeText(Modifier.weight(2.2f), market, sign)
        }
    }

    /**
     * Shows the trading pair on top and the volume below. For "BTC_USDT" the pair reads "BTC /
     * USDT", and the volume line ends with "USDT". A symbol without an underscore appears whole in
     * both halves, because substringBefore and substringAfter return the whole string when the
     * delimiter is missing.
     */
    @Composable
    fun MarketRowDetails(modifier: Modifier, market: Market) {
        // Pair and volume switch to a two-line layout once their single line overflows
        var pairStacked by remember(market.ticker?.symbol) { mutableStateOf(false) }
        // Both flags are keyed on the ticker symbol, so a row slot that is reused for another
        // market goes back to one line and is measured again.
        var volumeStacked by remember(market.ticker?.symbol) { mutableStateOf(false) }
        Column(modifier) {
            // In the stacked form the base currency is on the first line and "/quote" on the
            // second, and each line is cut with an ellipsis after one line.
            if (pairStacked) {
                Column {
                    Text(text = market.ticker?.symbol?.substringBefore("_") ?: "", color = ThemeHost.systemBarsStyleLocal.current.textPrimary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = ThemeHost.contextLocal.current.bodyMedium)
                    Text(text = "/" + (market.ticker?.symbol?.substringAfter("_") ?: ""), color = ThemeHost.systemBarsStyleLocal.current.textSecondary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = ThemeHost.contextLocal.current.bodySmall)
                }
            } else {
                Row {
                    Text(text = market.ticker?.symbol?.substringBefore("_") ?: "", color = ThemeHost.systemBarsStyleLocal.current.textPrimary, style = ThemeHost.contextLocal.current.bodyMedium)
                    Spacer(Modifier.width(4.dp))
                    Text(text = "/", color = ThemeHost.systemBarsStyleLocal.current.textSecondary, style = ThemeHost.contextLocal.current.bodyMedium)
                    Spacer(Modifier.width(4.dp))
                    // Only the quote text reports overflow, and when it does, the whole pair
                    // switches to the stacked form.
                    Text(
                        text = market.ticker?.symbol?.substringAfter("_") ?: "",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = ThemeHost.systemBarsStyleLocal.current.textSecondary,
                        onTextLayout = { if (it.hasVisualOverflow) pairStacked = true },
                        style = ThemeHost.contextLocal.current.bodySmall
                    )
                }
            }
            // In the stacked form the formatted amount is on one line and the quote currency on
            // the next. A null volume shows empty text.
            if (volumeStacked) {
                Column {
                    val volume = market.ticker?.volume
                    Text(text = (if (volume != null) formatAmount(plainNumber(volume), null) else null) ?: "", color = ThemeHost.systemBarsStyleLocal.current.textSecondary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = ThemeHost.contextLocal.current.bodySmall)
                    Text(text = market.ticker?.symbol?.substringAfter("_") ?: "", color = ThemeHost.systemBarsStyleLocal.current.textSecondary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = ThemeHost.contextLocal.current.bodySmall)
                }
            } else {
                val volume = market.ticker?.volume
                val volumeText = formatAmount((if (volume != null) plainNumber(volume) else null) ?: "", null)
                // softWrap false keeps the amount and currency on one line. Text that is too long
                // then shows up as hasVisualOverflow instead of wrapping, and that switches this
                // block to the stacked form.
                Text(
                    text = volumeText + " " + (market.ticker?.symbol?.substringAfter("_") ?: ""),
                    color = ThemeHost.systemBarsStyleLocal.current.textSecondary,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    onTextLayout = { if (it.hasVisualOverflow) volumeStacked = true },
                    style = ThemeHost.contextLocal.current.bodySmall
                )
            }
        }
    }

    /**
     * Shows the last price above the 24h change. symbol is the sign computed in MarketItem, and it
     * is placed in front of the change text.
     */
    @Composable
    fun MarketChangeText(modifier: Modifier, market: Market, symbol: String) {
        val lastPrice = market.ticker?.lastPrice
        // A null lastPrice leaves the price line empty.
        val price = if (lastPrice != null) {
            val value = lastPrice.toDouble()
            // Prices of one and above get two decimals and digit grouping, smaller ones eight decimals
            if (value >= 1.0) {
                // value.toString() gives BigDecimal the short decimal form of the double, for
                // example "1234.5", not its full binary expansion. 1234.5 takes this branch with
                // scale 2 and digit grouping. 0.00042 takes the eight-decimal branch without
                // grouping. Exactly 1.0 counts as one and above.
                groupDigits(scaledText(BigDecimal(value.toString()), 2))
            } else {
                scaledText(BigDecimal(value.toString()), 8)
            }
        } else {
            null
        }
        Column(modifier, horizontalAlignment = Alignment.End) {
            Text(text = price ?: "", color = ThemeHost.systemBarsStyleLocal.current.textPrimary, overflow = TextOverflow.Clip, softWrap = false, maxLines = 1, style = ThemeHost.contextLocal.current.bodyMedium)
            val ticker = market.ticker
            // A missing ticker or change is formatted as 0.0.
            val change = ticker?.change ?: 0.0
            val changeText = symbol + trimFraction(change.toString(), Int.MAX_VALUE) + "%"
            // The color uses the same string test as the sign in MarketItem, so a null change is
            // drawn in the positive color.
            val changeColor = if (ticker?.change.toString().startsWith("-")) {
                ThemeHost.systemBarsStyleLocal.current.negative
            } else {
                ThemeHost.systemBarsStyleLocal.current.positive
            }
            Text(text = changeText, color = changeColor, maxLines = 1, style = ThemeHost.contextLocal.current.bodyMedium)
        }
    }

    @Composable
    fun EmptyState() {
        // Places the "nothing found" message in the horizontal center of its container, 28 dp
        // below the top.
        Row(
            Modifier.fillMaxWidth().padding(top = 28.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(R.string.nothing_found), color = ThemeHost.systemBarsStyleLocal.current.textSecondary, style = ThemeHost.contextLocal.current.bodyLarge)
        }
    }

    // Round currency icon loaded from the given address
    @Composable
    fun Label(text: String?) {
        // Draws a fixed 32 dp circular image with a 12 dp gap before the details column, and
        // passes the address through as given.
        RemoteImage(
            modifier = Modifier.padding(end = 12.dp),
            size = 32.dp,
            url = text,
            shape = CircleShape,
            contentScale = ContentScale.Fit
        )
    }

    /**
     * A placeholder row with the same outline as a market row: a 32 dp circle where the icon goes
     * and two rounded bars on each side. The left bars are aligned to the start and the right bars
     * to the end.
     */
    @Composable
    fun SkeletonPlaceholder() {
        Row(
            Modifier.fillMaxWidth().background(Color.Transparent, RectangleShape).padding(horizontal = Dimens.screenPadding, vertical = 6.dp),
            verticalAlignment = Alignment.Top
        ) {
            ShimmerBox(Modifier.size(32.dp).clip(CircleShape))
            // The 12 dp start padding matches the gap after the icon in real rows, and the fixed
            // 36 dp height keeps the placeholder rows a steady size.
            Column(Modifier.weight(2f).height(36.dp).padding(start = 12.dp)) {
                ShimmerBox(Modifier.width(80.dp).height(14.dp), radius = 25.dp)
                Spacer(Modifier.height(4.dp))
                ShimmerBox(Modifier.width(63.dp).height(12.dp), radius = 25.dp)
            }
            Column(Modifier.weight(2f), horizontalAlignment = Alignment.End) {
                ShimmerBox(Modifier.width(80.dp).height(14.dp), radius = 25.dp)
                Spacer(Modifier.height(4.dp))
                ShimmerBox(Modifier.width(63.dp).height(12.dp), radius = 25.dp)
            }
        }
    }
}
