/*
 * Builds the header area of a trading screen with Compose. TradeScreen collects TradeScreenState
 * from its view model and stacks four pieces: the selector tabs, a two-segment trade/chart switch,
 * the balance header for the selected pair and an expandable selector row. Data flows down:
 * BalanceHeader turns the pair's ticker into formatted price and change strings for DetailsRow.
 * Taps flow back up as callbacks. Tapping the pair title clears focus and opens the pair-selection
 * sheet, which the view model's events can also open. The expand chevron sends
 * InfoRowChevronClicked, and the resulting isExpanded flag both flips the chevron and shows or
 * hides SelectorRow.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R
import kotlin.math.abs

/**
 * Two-line block: a tappable title with a chevron, then the price, the change and a show/hide
 * toggle. isHidden drives both lines: it is passed negated to clickableArea for the title row, and
 * it blanks both values to "--".
 */
@Composable
fun DetailsRow(
    isHidden: Boolean,
    highlighted: Boolean,
    title: String?,
    primaryValue: String?,
    unusedValue: String?,
    unusedLabel: String?,
    secondaryValue: String?,
    textColor: Color,
    onToggle: () -> Unit,
    isExpanded: Boolean,
    onExpand: () -> Unit,
) {
    Column {
        Row(
            modifier = Modifier.clickableArea(null, !isHidden, onToggle),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Underscores in the symbol display as slashes, so "BTC_USDT" becomes "BTC/USDT". A
            // null title renders as empty text.
            Text(
                text = title?.replace("_", "/") ?: "",
                color = LocalAppColors.current.primary,
                style = TypographySet.current.title,
            )
            Spacer(modifier = Modifier.width(4.dp))
            DrawableIcon(Modifier, R.drawable.ic_chevron_down, LocalAppColors.current.primary)
            Spacer(modifier = Modifier.width(8.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = (if (!isHidden) primaryValue else null) ?: "--",
                color = textColor,
                style = TypographySet.current.bodySmall,
            )
            Text(
                text = (if (!isHidden) secondaryValue else null) ?: "--",
                modifier = Modifier.padding(horizontal = 8.dp),
                color = textColor,
                style = TypographySet.current.bodySmall,
            )
            // The label and the chevron both follow isExpanded. When expanded, the label reads
            // "hide" and the icon is rotated 180 degrees; otherwise it reads "show" and the icon
            // points down. Only the icon is clickable and calls onExpand; the label text is not.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(
                        if (isExpanded) R.string.components_trading_hide else R.string.components_trading_show
                    ),
                    color = LocalAppColors.current.secondary,
                    style = TypographySet.current.bodySmall,
                )
                DrawableIcon(
                    Modifier
                        .size(16.dp)
                        .rotate(if (isExpanded) 180f else 0f)
                        .clickableNoRipple(onClick = { onExpand() }),
                    R.drawable.ic_chevron_down,
                    LocalAppColors.current.primary,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectorTabs(
    onConvert: () -> Unit,
    onTransfer: () -> Unit,
    onDeposit: () -> Unit,
    onOther: () -> Unit,
    style: TopAppBarScrollBehavior,
) {
    // Each tab is a label resource paired with its handler, drawn left to right in list order
    // inside the app bar's title row.
    val tabs = listOf(
        Pair<Int, () -> Unit>(R.string.ui_selectors_convert, onConvert),
        Pair<Int, () -> Unit>(R.string.ui_selectors_transfer, onTransfer),
        Pair<Int, () -> Unit>(R.string.ui_selectors_deposit, onDeposit),
    )
    val labelSize = textUnitToDp(TypographySet.current.labelSmall.fontSize)
    val tabSpacing = 2.dp
    // The expanded height is the sum of a bodySmall line, a labelSmall line, the 2dp gap and
    // ScreenPadding, with the font sizes converted to dp by textUnitToDp.
    val expandedHeight = textUnitToDp(TypographySet.current.bodySmall.fontSize) + labelSize + tabSpacing + ScreenPadding
    // Because collapsedHeight is 0dp, the scroll behavior can collapse the tabs away entirely as
    // content scrolls. Zero window insets stop the bar from reserving status-bar space.
    // Transparent colors in both states keep it from gaining a background once scrolled.
    MediumTopAppBar(
        title = {
            Row {
                tabs.forEach { (labelResId, onClick) ->
                    Text(
                        text = stringResource(labelResId),
                        modifier = Modifier.clickable(onClick = onClick),
                    )
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
        collapsedHeight = 0.dp,
        expandedHeight = expandedHeight,
        windowInsets = WindowInsets(0),
        colors = TopAppBarDefaults.mediumTopAppBarColors(containerColor = Color.Transparent, scrolledContainerColor = Color.Transparent),
        scrollBehavior = style,
    )
}

/**
 * Derives the display strings for the selected pair from state and feeds them to a single
 * DetailsRow, with no bottom padding below the column.
 */
@Composable
fun BalanceHeader(
    state: TradeScreenState,
    onToggle: () -> Unit,
    onExpand: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(ScreenPadding)
            .padding(bottom = 0.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            val pair = state.pair
            // With no selected pair the row is hidden, and title and ticker stay null.
            val isHidden = pair == null
            val title = pair?.symbol
            val variance = pair?.ticker
            // A missing ticker counts as a 0.0 change. Since 0.0 passes the >= 0.0 test, it is
            // shown as "+0.00%" in the positive color.
            val change = variance?.change ?: 0.0
            // The sign is prepended by hand and the absolute value is formatted to two decimals.
            // For example, a change of -1.234 becomes "-" + "1.23" + "%", giving "-1.23%".
            val changeText = (if (change >= 0.0) "+" else "-") +
                StringUtils.formatDecimals(2, plainNumber(abs(change))) + "%"
            val textColor = if (change >= 0.0) LocalAppColors.current.positive else LocalAppColors.current.negative
            // With a pair selected but no lastPrice, the price text is an empty string, not "--".
            // DetailsRow only substitutes "--" for null values or hidden rows.
            val priceText = variance?.lastPrice?.let { formatAmount(plainNumber(it), null) } ?: ""
            val value = variance?.lastPrice ?: 0.0
            val convertedText = StringUtils.formatDecimals(2, plainNumber(value * 0.0))
            DetailsRow(
                isHidden = isHidden,
                highlighted = true,
                title = title,
                primaryValue = priceText,
                unusedValue = state.subtitle ?: "",
                unusedLabel = convertedText,
                secondaryValue = changeText,
                textColor = textColor,
                onToggle = onToggle,
                isExpanded = state.isExpanded,
                onExpand = onExpand,
            )
        }
    }
}

/**
 * Wires the view model to the header pieces and routes their callbacks: navigation taps go to the
 * caller, the expand toggle goes to the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TradeScreen(
    viewModel: TradeScreenViewModel = hiltViewModel(),
    utility: SpotToolbarNavigator,
    onConvert: () -> Unit,
    onTransfer: () -> Unit,
    onDeposit: () -> Unit,
    onOther: () -> Unit,
    mode: TradeTab,
    onSelect: (TradeTab) -> Unit,
    style: TopAppBarScrollBehavior,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // The pair sheet is built from the view model and the latest collected state. Both the title
    // tap and collected view-model events call show on it.
    val pairSheet = rememberSheet { PairSelectSheet(viewModel, state) }
    CollectEvents(viewModel.events) { pairSheet.show() }
    SelectorTabs(
        onConvert = onConvert,
        onTransfer = onTransfer,
        onDeposit = onDeposit,
        onOther = onOther,
        style = style,
    )
    ModeSwitch(
        mode = mode,
        onSelect = onSelect,
    )
    BalanceHeader(
        state = state,
        onToggle = {
            focusManager.clearFocus()
            pairSheet.show()
        },
        onExpand = { viewModel.onAction(ViewAction.InfoRowChevronClicked) },
    )
    // SelectorRow fades and expands in when isExpanded becomes true, and shrinks and fades out
    // when it becomes false. The flag only changes through the view model, via the chevron's
    // action.
    AnimatedVisibility(
        visible = state.isExpanded,
        enter = fadeIn() + expandVertically(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        SelectorRow(state)
    }
}

/**
 * Both segments take equal width through weight(1f). The segment matching mode is drawn as
 * selected. A tap reports that segment's tab through onSelect; the highlight moves only when the
 * caller passes the new mode back.
 */
@Composable
fun ModeSwitch(
    mode: TradeTab,
    onSelect: (TradeTab) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = ScreenPadding, top = 10.dp, end = ScreenPadding, bottom = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .height(36.dp),
    ) {
        ModeSwitchItem(
            modifier = Modifier.weight(1f),
            enabled = mode == TradeTab.TRADE,
            text = stringResource(TradeTab.TRADE.label),
            onClick = { onSelect(TradeTab.TRADE) },
        )
        ModeSwitchItem(
            modifier = Modifier.weight(1f),
            enabled = mode == TradeTab.CHART,
            text = stringResource(TradeTab.CHART.label),
            onClick = { onSelect(TradeTab.CHART) },
        )
    }
}

/**
 * A selected segment gets the selected background, a check icon and primary bodySmall text. An
 * unselected one shows only secondary caption text. fillMaxSize fills the width given by the
 * weight and the parent's 36dp height.
 */
@Composable
fun ModeSwitchItem(
    modifier: Modifier,
    enabled: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    val backgroundColor = if (enabled) LocalAppColors.current.tabSelected else LocalAppColors.current.tabUnselected
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor, RectangleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (enabled) {
                DrawableIcon(
                    Modifier
                        .width(12.dp)
                        .height(9.dp),
                    R.drawable.ic_check_buy_sell,
                    LocalAppColors.current.primary,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = text,
                    color = LocalAppColors.current.primary,
                    style = TypographySet.current.bodySmall,
                )
            } else {
                Text(
                    text = text,
                    color = LocalAppColors.current.secondary,
                    style = TypographySet.current.caption,
                )
            }
        }
    }
}

/**
 * Horizontal strip of label/value columns, each padded 20dp on the right and shown only while the
 * header is expanded.
 */
@Composable
fun SelectorRow(state: TradeScreenState) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = ScreenPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val items = listOf(
            Pair(R.string.ui_selectors_convert, null as String?),
        )

        items(items) { item ->
            val (labelResId, value) = item
            Column(
                modifier = Modifier.padding(end = 20.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // Quote part of the pair name: everything after the first "_"
                val pairName = state.pair?.symbol?.split("_")?.drop(1)?.joinToString("_") ?: ""
                // The quote name is passed to the label string as a format argument. For example,
                // "ETH_USDT" yields "USDT"; with no pair, the argument is an empty string.
                Text(
                    text = stringResource(labelResId, pairName),
                    color = LocalAppColors.current.secondary,
                    maxLines = 1,
                    style = TypographySet.current.labelSmall,
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The value is shown only while a pair is selected; otherwise, or when the value
                // is null, the text reads "--".
                Text(
                    text = (if (state.pair != null) value else null) ?: "--",
                    color = LocalAppColors.current.primary,
                    maxLines = 1,
                    style = TypographySet.current.bodySmall,
                )
            }
        }
    }
}
