/*
 * Builds a limit-order conversion form whose state lives in a Hilt-provided ConvertLimitViewModel.
 * ManualConvertScreen pushes the caller's from and to values into the view model whenever they
 * change. It turns each text edit into a view-model action and works out from the collected state
 * whether an order may be placed. ManualConvertContent only lays out what it is given: the from
 * input with a swap arrow, the limit price field, the to input, the caller's content and the order
 * button. When the screen leaves composition, its latest state goes to onDisposeState.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.hilt.navigation.compose.hiltViewModel

import com.belvirel.bundle.R

/**
 * A Composable function that displays a screen for manual currency conversion.
 *
 * @param fromConvertValue Value to convert from
 * @param toConvertValue Value to convert to
 * @param onCurrencyClick Called when a currency of the "from" or "to" field is clicked
 * @param onSwapClick Called when the arrow between the fields is clicked
 * @param content Content shown below the fields
 * @param onDisposeState Receives the current state when the screen leaves the composition
 */
@Composable
fun ManualConvertScreen(
    fromConvertValue: ConvertValue,
    toConvertValue: ConvertValue,
    onCurrencyClick: (DateField) -> Unit,
    onSwapClick: () -> Unit,
    content: @Composable () -> Unit,
    onDisposeState: (ManualConvertUiState) -> Unit
) {
    // collectAsState recomposes the screen on each new uiState value.
    val viewModel: ConvertLimitViewModel = hiltViewModel()
    val viewState by viewModel.uiState.collectAsState()
    DisposableEffect(Unit) {
        // viewState is a delegated State, so reading it inside onDispose yields the value current
        // at disposal, not the value from the first composition.
        onDispose { onDisposeState(viewState) }
    }
    // Runs on first composition and again whenever either argument changes by equality, so the
    // view model is re-seeded with the caller's values.
    LaunchedEffect(fromConvertValue, toConvertValue) {
        viewModel.setValues(fromConvertValue, toConvertValue)
    }
    // Example: from text 10 and to text 9.5 with no errors, but limit text abc, gives a null
    // BigDecimal for the limit, so the button stays disabled; the limit price's own convertError
    // is not checked. Focus events are dropped, since onFieldFocused does nothing.
    ManualConvertContent(
        content = content,
        isError = viewState.isLoading,
        // The order can be placed only when all fields hold numbers and no field has an error
        isPlaceOrderEnabled = viewState.fromValue.convertError == null &&
            viewState.fromValue.text.toBigDecimalOrNull() != null &&
            viewState.toValue.convertError == null &&
            viewState.toValue.text.toBigDecimalOrNull() != null &&
            viewState.limitPriceValue.text.toBigDecimalOrNull() != null,
        fromValue = viewState.fromValue,
        toValue = viewState.toValue,
        limitPriceValue = viewState.limitPriceValue,
        onCurrencyClick = onCurrencyClick,
        onFromValueChange = { value: String ->
            viewModel.handleAction(ConvertLimitViewModel.Action.FromValueChangeAction(value))
        },
        onToValueChange = { value: String ->
            viewModel.handleAction(ConvertLimitViewModel.Action.ToValueChangeAction(value))
        },
        onLimitPriceChange = {
                value: String -> viewModel.handleAction(ConvertLimitViewModel.Action.LimitPriceValueChangeAction(value))
        },
        onFieldFocused = { },
        onSwapClick = onSwapClick,
        onPlaceOrder = { viewModel.placeOrder() }
    )
}

/**
 * Stateless layout where every value and callback comes from the caller; isError is passed to the
 * button as its loading flag.
 */
@Composable
private fun ManualConvertContent(
    content: @Composable () -> Unit,
    isError: Boolean,
    fromValue: ConvertValue,
    toValue: ConvertValue,
    limitPriceValue: ConvertValue?,
    onCurrencyClick: (DateField) -> Unit,
    onFromValueChange: (String) -> Unit,
    onToValueChange: (String) -> Unit,
    onLimitPriceChange: (String) -> Unit,
    onFieldFocused: (DateField) -> Unit,
    onSwapClick: () -> Unit,
    onPlaceOrder: () -> Unit,
    isPlaceOrderEnabled: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Raising this box above its later siblings lets the arrow, pushed past the box's bottom
        // edge, draw over the limit price field instead of under it.
        Box(modifier = Modifier.zIndex(1f)) {
            // A null field from onSelectWallet is ignored; any other field is forwarded to
            // onCurrencyClick.
            ConvertInput(
                label = R.string.components_manual_convert_from,
                onFocused = { onFieldFocused(DateField.FROM) },
                convertValue = fromValue,
                onValueChange = onFromValueChange,
                onSelectWallet = { it?.let(onCurrencyClick) }
            )
            // Aligned to the box's bottom centre and shifted down 26 dp, so it straddles the gap
            // between the from input and the limit field; zIndex 10 keeps it above the from input
            // inside the box.
            ArrowIcon(
                modifier = Modifier
                    .zIndex(10f)
                    .align(Alignment.BottomCenter)
                    .offset(y = 26.dp),
                onClick = onSwapClick
            )
        }
        // Focus is reported only when the field gains focus. A null limitPriceValue shows empty
        // text and an empty currency label.
        FormField(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = ScreenHorizontalPadding)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) onFieldFocused(DateField.LIMIT)
                },
            value = limitPriceValue?.text ?: "",
            hint = stringResource(R.string.no_rate_placeholder),
            trailingContent = {
                Text(limitPriceValue?.walletInfo?.currency ?: "", color = LocalAppColors.current.textSecondary)
            },
            color = FieldColor(LocalAppColors.current.textPrimary),
            error = null,
            isError = false,
            visualTransformation = VisualTransformation.None,
            onValueChange = onLimitPriceChange,
            label = R.string.components_manual_convert_set_limit_price,
        )
        ConvertInput(
            label = R.string.components_manual_convert_to,
            onFocused = { onFieldFocused(DateField.TO) },
            convertValue = toValue,
            onValueChange = onToValueChange,
            onSelectWallet = { it?.let(onCurrencyClick) }
        )
        VerticalSpacer(12.dp)
        content()
        Spacer(Modifier.weight(1f))

        HorizontalDivider(Modifier.fillMaxWidth(), 1.dp, LocalAppColors.current.divider)
        // Enabled only when the check built in ManualConvertScreen passes; a click reaches
        // viewModel.placeOrder through onPlaceOrder.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScreenHorizontalPadding, vertical = 12.dp),
            text = UiText.resource(R.string.components_manual_convert_place_the_order),
            enabled = isPlaceOrderEnabled,
            isLoading = isError,
            onClick = onPlaceOrder
        )
    }
}
