/*
 * Builds the Compose buy/sell order form: a side toggle, an order-type selector, price, amount and
 * total fields, a percent slider, balance and maximum rows, and a submit button. buySellScreen
 * collects the view model's state flow and hands each snapshot to tradeForm. Every user action
 * goes back as an OrderEvent through viewModel.onEvent. One-off effects from effectFlow go to
 * onBuySellEffect together with the order-type sheet, the sheet controller and the focus manager.
 * The smaller composables hold no order data: they take strings and flags from OrderState and
 * report changes through callbacks, and read-only numbers pass through formatDecimal with a
 * per-currency scale.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import java.math.BigDecimal
import unnamed.InputFieldComposables.InputField

/**
 * Groups the form's composables in one object, so callers reach each piece as a member of it.
 */
internal object BuySellComponents {

    /**
     * Amount input with the base currency drawn as trailing text. The caller owns the focus
     * requester, so tradeForm can clear this field's focus before it sends the submit event.
     */
    @Composable
    fun amountField(
        onAmountChange: (String) -> Unit,
        currency: String,
        amount: String,
        supportingText: String,
        isEnabled: Boolean,
        isError: Boolean,
        textFieldFocusRequester: FocusRequester,
    ) {
        Column {
            InputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(textFieldFocusRequester),
                value = amount,
                label = UiText.resource(R.string.amount),
                onValueChange = onAmountChange,
                isError = isError,
                enabled = isEnabled,
                keyboardOptions = KeyboardModifier.DEFAULT.keyboardOptions,
                trailingIcon = {
                    Text(
                        text = currency,
                        color = LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.bodySemiBold,
                    )
                },
            )
            // An empty string draws no line at all, rather than leaving a blank row under the
            // field.
            if (supportingText.isNotEmpty()) {
                Text(
                    text = supportingText,
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.body,
                )
            }
        }
    }

    /**
     * Shows the balance that the chosen side spends, with its matching scale. SELL uses
     * baseCurrency and baseScale, and BUY uses quoteCurrency and quoteScale. So a SELL on a BTC
     * pair shows available formatted at baseScale, followed by a space and BTC.
     */
    @Composable
    fun availableBalance(
        available: String,
        baseCurrency: String,
        quoteCurrency: String,
        side: OrderSide,
        baseScale: Int,
        quoteScale: Int,
    ) {
        val currency = when (side) {
            OrderSide.SELL -> baseCurrency
            OrderSide.BUY -> quoteCurrency
        }
        val scale = when (side) {
            OrderSide.SELL -> baseScale
            OrderSide.BUY -> quoteScale
        }
        infoRow(
            label = stringResource(R.string.trade_available),
            value = "${formatDecimal(scale, available)} $currency",
        )
    }

    /**
     * Lays out the whole form from one OrderState snapshot and keeps no order data itself, only
     * three focus requesters. A side change is sent both to onEvent and to onSideChanged, so the
     * view model and the parent each learn of it.
     */
    @Composable
    fun tradeForm(
        modifier: Modifier,
        state: OrderState,
        onEvent: (OrderEvent) -> Unit,
        onOrderTypeClick: () -> Unit,
        onSideChanged: (OrderSide) -> Unit,
    ) {
        // Amount can be entered for market orders, or for limit orders once a price is set.
        val isAmountEnabled = remember(state.selectTypeOfOrder, state.priceUSDT) {
            // NONE is handled like MARKET, so the amount is editable before any type is picked.
            // For example, LIMIT with an empty priceUSDT gives false, which disables the amount
            // field, the slider and the total field together.
            when (state.selectTypeOfOrder) {
                OrderType.MARKET, OrderType.NONE -> true
                OrderType.LIMIT -> state.priceUSDT.isNotEmpty()
            }
        }
        // Each requester is remembered so it survives recomposition. Each is attached to a single
        // field through focusRequester and is used here only to free focus.
        val priceFocus = remember { FocusRequester() }
        val amountFocus = remember { FocusRequester() }
        val totalFocus = remember { FocusRequester() }

        Column(modifier = modifier) {
            Column(modifier = Modifier.padding(start = ScreenHorizontalPadding, end = 8.dp)) {
                VerticalSpacer(4.dp)
                sideSelector(
                    side = state.buySellSelect,
                    onSideSelected = { side ->
                        onEvent(OrderEvent.SideChanged(side))
                        onSideChanged(side)
                    },
                )
                VerticalSpacer(4.dp)
                orderTypeSelector(
                    orderType = state.selectTypeOfOrder,
                    onClick = onOrderTypeClick,
                )
                VerticalSpacer(4.dp)
                // Only MARKET hides the price field, so it also shows for NONE. A type change
                // animates the field in or out instead of letting the layout jump.
                AnimatedVisibility(visible = state.selectTypeOfOrder != OrderType.MARKET) {
                    priceInput(
                        price = state.priceUSDT,
                        onPriceChange = { onEvent(OrderEvent.PriceChanged(it)) },
                        isError = state.isFieldPriceError,
                        currency = state.quoteCurrency,
                        textFieldFocusRequester = priceFocus,
                    )
                }
                VerticalSpacer(4.dp)
                // Int.MAX_VALUE is passed as the scale instead of baseDecimalPartSize, so no scale
                // from state limits how the minimum size is shown.
                val minAmountText = stringResource(
                    R.string.components_staking_min_amount,
                    formatDecimal(Int.MAX_VALUE, state.baseCurrencyMinSize),
                )
                amountField(
                    onAmountChange = { onEvent(OrderEvent.AmountChanged(it)) },
                    currency = state.baseCurrency,
                    amount = state.amount,
                    supportingText = minAmountText,
                    isEnabled = isAmountEnabled,
                    isError = state.isFieldAmountError,
                    textFieldFocusRequester = amountFocus,
                )
            }
            // The slider sits outside the padded column and sets its own padding. sliderPosition
            // is converted with toInt before display, and the slider shares isAmountEnabled with
            // the amount and total fields.
            PercentSlider(
                padding = PaddingValues(start = ScreenHorizontalPadding, top = 12.dp, end = 8.dp, bottom = 12.dp),
                percent = state.sliderPosition.toInt(),
                enabled = isAmountEnabled,
            ) { onEvent(OrderEvent.PercentChanged(it)) }
            // weight makes this column take all the height left over in the outer column, which
            // the spacer inside then fills.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = ScreenHorizontalPadding, end = 8.dp),
            ) {
                totalInput(
                    onTotalChange = { onEvent(OrderEvent.TotalChanged(it)) },
                    isEnabled = isAmountEnabled,
                    total = state.totalUSDT,
                    isError = state.isFieldTotalError,
                    currency = state.quoteCurrency,
                    textFieldFocusRequester = totalFocus,
                )
                // Takes up the spare height so the balance rows and the button stay pinned to the
                // bottom of the form.
                Spacer(modifier = Modifier.weight(1f))
                VerticalSpacer(4.dp)
                availableBalance(
                    available = state.availableBalance,
                    baseCurrency = state.baseCurrency,
                    quoteCurrency = state.quoteCurrency,
                    side = state.buySellSelect,
                    baseScale = state.baseDecimalPartSize,
                    quoteScale = state.quoteDecimalPartSize,
                )
                VerticalSpacer(4.dp)
                maxAmountText(
                    side = state.buySellSelect,
                    baseCurrency = state.baseCurrency,
                    quoteCurrency = state.quoteCurrency,
                    maxBuy = state.maxBuy,
                    maxSell = state.maxSell,
                    baseScale = state.baseDecimalPartSize,
                    quoteScale = state.quoteDecimalPartSize,
                )
                VerticalSpacer(8.dp)
                // The shown fields give up captured focus before the submit event is sent (a market
                // order has no price field to free). The event carries the state of this
                // composition, not a fresh read.
                buySellButton(
                    onClick = {
                        if (state.selectTypeOfOrder != OrderType.MARKET) priceFocus.freeFocus()
                        amountFocus.freeFocus()
                        totalFocus.freeFocus()
                        onEvent(OrderEvent.SubmitClicked(state))
                    },
                    side = state.buySellSelect,
                    currency = state.baseCurrency,
                    isEnabled = !state.isLoading && !state.isOrderLoading,
                )
            }
        }
    }

    /**
     * The colour follows the side, negative for sell and positive for buy, and animates on a
     * toggle so it fades instead of jumping. The label is the localised verb followed by a space
     * and the base currency.
     */
    @Composable
    fun buySellButton(
        onClick: () -> Unit,
        side: OrderSide,
        currency: String,
        isEnabled: Boolean,
    ) {
        val targetColor = when (side) {
            OrderSide.SELL -> LocalAppColors.current.negative
            OrderSide.BUY -> LocalAppColors.current.positive
        }
        val color by animateColorAsState(targetValue = targetColor, label = "BuySellButton")
        val label = when (side) {
            OrderSide.SELL ->
                UiText.resource(R.string.spot_sell).append(UiText.Str(" $currency"))
            OrderSide.BUY ->
                UiText.resource(R.string.spot_buy).append(UiText.Str(" $currency"))
        }
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = label,
            enabled = isEnabled,
            size = ButtonSize.SMALL,
            style = ButtonStyle.Colored(12, color, LocalAppColors.current.onAccent),
            onClick = onClick,
        )
    }

    /**
     * Connects a Hilt-provided BuySellViewModel to the form. Because tradeForm reads
     * uiState.value, each state emission recomposes it. The order-type click calls
     * onShowTypeOfOrderDialogClicked instead of opening the sheet directly, and the sheet is
     * passed to onBuySellEffect with each effect so it can be shown there.
     */
    @Composable
    fun buySellScreen(
        modifier: Modifier,
        viewModel: BuySellViewModel = hiltViewModel(),
        side: OrderSide,
        isVisible: Boolean,
        onSideChanged: (OrderSide) -> Unit,
    ) {
        val uiState = viewModel.stateFlow.collectAsState()
        val sheetController = LocalSheetController.current
        val focusManager = LocalFocusManager.current
        // The order types the form offers; picking one closes the sheet through the view model.
        val typeSheet = rememberSheet {
            // Only LIMIT and MARKET are offered, so NONE can be the current selection but cannot
            // be picked here. selectedType is read from the state when the sheet content composes.
            OrderTypeSheet(
                orderTypes = listOf(OrderType.LIMIT, OrderType.MARKET),
                selectedType = uiState.value.selectTypeOfOrder,
                onTypeSelected = { viewModel.onEvent(OrderEvent.SelectTypeOfOrder(it)) },
            )
        }
        // Keyed on isVisible, so the side is pushed on first composition and again each time
        // visibility flips, including to false. A new side while isVisible stays the same does not
        // rerun the effect.
        LaunchedEffect(isVisible) {
            viewModel.onEvent(OrderEvent.SideChanged(side))
        }
        tradeForm(
            modifier = modifier,
            state = uiState.value,
            onEvent = viewModel::onEvent,
            onOrderTypeClick = viewModel::onShowTypeOfOrderDialogClicked,
            onSideChanged = onSideChanged,
        )
        // Each effect is handled with the sheet, sheet controller and focus manager captured in
        // this composition.
        CollectEvents(viewModel.effectFlow) { effect ->
            onBuySellEffect(effect, typeSheet, sheetController, focusManager)
        }
    }

    /**
     * Two equal-width halves in a rounded 36dp row. The selected half gets the side's accent
     * background and onAccent text, and the other half gets the secondary background and secondary
     * text. Tapping the half that is already selected still reports its side.
     */
    @Composable
    fun sideToggle(
        side: OrderSide,
        onSideSelected: (OrderSide) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Buy background, sell background, buy text, sell text.
        val colors = when (side) {
            OrderSide.SELL -> listOf(
                LocalAppColors.current.backgroundSecondary,
                LocalAppColors.current.negative,
                LocalAppColors.current.textSecondary,
                LocalAppColors.current.onAccent,
            )
            OrderSide.BUY -> listOf(
                LocalAppColors.current.positive,
                LocalAppColors.current.backgroundSecondary,
                LocalAppColors.current.onAccent,
                LocalAppColors.current.textSecondary,
            )
        }
        // The indices depend on the list order above: 0 and 1 are backgrounds, 2 and 3 are text
        // colours. Reordering either list without these lines would swap colours. Each of the four
        // colours animates on its own, so both halves cross-fade at once.
        val buyBackground by animateColorAsState(targetValue = colors[0], label = "BuyBackground")
        val sellBackground by animateColorAsState(targetValue = colors[1], label = "SellBackground")
        val buyText by animateColorAsState(targetValue = colors[2], label = "BuyText")
        val sellText by animateColorAsState(targetValue = colors[3], label = "SellText")
        // The clip on the row cuts the children's rectangular backgrounds, which gives the toggle
        // its rounded outer corners.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .height(36.dp)
                .fillMaxWidth(),
        ) {
            sideOptionButton(
                modifier = Modifier.weight(1f),
                selected = side == OrderSide.BUY,
                label = stringResource(R.string.spot_buy),
                backgroundColor = buyBackground,
                textColor = buyText,
                onClick = { onSideSelected(OrderSide.BUY) },
            )
            sideOptionButton(
                modifier = Modifier.weight(1f),
                selected = side == OrderSide.SELL,
                label = stringResource(R.string.spot_sell),
                backgroundColor = sellBackground,
                textColor = sellText,
                onClick = { onSideSelected(OrderSide.SELL) },
            )
        }
    }

    /**
     * Works like availableBalance but with the currencies swapped. SELL shows maxSell in the quote
     * currency at quoteScale, and BUY shows maxBuy in the base currency at baseScale.
     */
    @Composable
    fun maxAmountText(
        side: OrderSide,
        baseCurrency: String,
        quoteCurrency: String,
        maxBuy: String,
        maxSell: String,
        baseScale: Int,
        quoteScale: Int,
    ) {
        val label = when (side) {
            OrderSide.SELL -> stringResource(R.string.spot_max_sell)
            OrderSide.BUY -> stringResource(R.string.spot_max_buy)
        }
        val amount = when (side) {
            OrderSide.SELL -> maxSell
            OrderSide.BUY -> maxBuy
        }
        val currency = when (side) {
            OrderSide.SELL -> quoteCurrency
            OrderSide.BUY -> baseCurrency
        }
        val scale = when (side) {
            OrderSide.SELL -> quoteScale
            OrderSide.BUY -> baseScale
        }
        infoRow(
            label = label,
            value = "${formatDecimal(scale, amount)} $currency",
        )
    }

    /**
     * NONE gives an empty label. The field only reports clicks and keeps no selection of its own.
     */
    @Composable
    fun orderTypeSelector(orderType: OrderType, onClick: () -> Unit) {
        val label = when (orderType) {
            OrderType.MARKET -> stringResource(R.string.trade_market)
            OrderType.LIMIT -> stringResource(R.string.trade_limit)
            OrderType.NONE -> ""
        }
        SelectorField(
            modifier = Modifier.fillMaxWidth(),
            label = label,
            onClick = onClick,
        )
    }

    /**
     * Price in the quote currency. It passes no enabled argument, so unlike the amount and total
     * fields it never follows isAmountEnabled.
     */
    @Composable
    fun priceInput(
        price: String,
        onPriceChange: (String) -> Unit,
        isError: Boolean,
        currency: String,
        textFieldFocusRequester: FocusRequester,
    ) {
        InputField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(textFieldFocusRequester),
            value = price,
            label = UiText.resource(R.string.components_spot_label_price),
            isError = isError,
            onValueChange = onPriceChange,
            keyboardOptions = KeyboardModifier.DEFAULT.keyboardOptions,
            trailingIcon = {
                Text(
                    text = currency,
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.bodySemiBold,
                )
            },
        )
    }

    /**
     * The label sits on the left in the secondary colour, and a weighted spacer pushes the value
     * to the right edge. Both the available and maximum rows use this layout.
     */
    @Composable
    fun infoRow(label: String, value: String) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = label,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.body,
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = value,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
        }
    }

    /**
     * Total in the quote currency. It shares isAmountEnabled, so a LIMIT order with no price
     * cannot edit the total either.
     */
    @Composable
    fun totalInput(
        onTotalChange: (String) -> Unit,
        isEnabled: Boolean,
        total: String,
        isError: Boolean,
        currency: String,
        textFieldFocusRequester: FocusRequester,
    ) {
        InputField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(textFieldFocusRequester),
            value = total,
            label = UiText.resource(R.string.components_trading_order_detail_total),
            isError = isError,
            enabled = isEnabled,
            onValueChange = onTotalChange,
            keyboardOptions = KeyboardModifier.DEFAULT.keyboardOptions,
            trailingIcon = {
                Text(
                    text = currency,
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.bodySemiBold,
                )
            },
        )
    }

    /**
     * One half of the toggle, clickable over its full area. The selected half switches to semibold
     * text and shows a 12 by 9 dp check icon, tinted in the text colour and placed 4dp before the
     * label.
     */
    @Composable
    fun sideOptionButton(
        modifier: Modifier,
        selected: Boolean,
        label: String,
        backgroundColor: Color,
        textColor: Color,
        onClick: () -> Unit,
    ) {
        Box(
            modifier = modifier
                .fillMaxHeight()
                .background(backgroundColor, RectangleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                var textStyle = LocalAppTypography.current.body
                if (selected) {
                    textStyle = LocalAppTypography.current.bodySemiBold
                    TintedIcon(
                        Modifier
                            .width(12.dp)
                            .height(9.dp),
                        R.drawable.ic_check_buy_sell,
                        textColor,
                        null,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = label,
                    color = textColor,
                    style = textStyle,
                )
            }
        }
    }

    /**
     * Passes straight through to sideToggle, using its default modifier.
     */
    @Composable
    fun sideSelector(side: OrderSide, onSideSelected: (OrderSide) -> Unit) {
        sideToggle(
            side = side,
            onSideSelected = onSideSelected,
        )
    }

    /**
     * Parses the text into a BigDecimal and renders it with toPlainString, so an exponent form
     * such as "1E-7" reaches truncateDecimal as "0.0000001". Text such as "abc" becomes "0". The
     * given scale is the second argument, and Int.MAX_VALUE is the first.
     */
    fun formatDecimal(scale: Int, value: String): String {
        // Empty or unparsable input is shown as zero.
        val decimal = try {
            if (value.isEmpty()) BigDecimal.ZERO else BigDecimal(value)
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }
        return InputFieldComposables.truncateDecimal(Int.MAX_VALUE, scale, decimal.toPlainString())
    }
}
