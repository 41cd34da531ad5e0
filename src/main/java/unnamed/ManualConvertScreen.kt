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
    onCurrencyClick: (ConvertField) -> Unit,
    onSwapClick: () -> Unit,
    content: @Composable () -> Unit,
    onDisposeState: (ManualConvertUiState) -> Unit
) {
    // hiltViewModel is scoped to the nearest ViewModelStoreOwner, so the same instance survives
    // recomposition.
    val viewModel: DateRangeViewModel = hiltViewModel()
    val viewState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so this is registered once. viewState is a delegated local, so onDispose
    // reads the state current at disposal, not the state from the first composition.
    DisposableEffect(Unit) {
        onDispose { onDisposeState(viewState) }
    }
    // Runs on first composition and again whenever either value changes, cancelling the previous
    // run before pushing the new pair.
    LaunchedEffect(fromConvertValue, toConvertValue) {
        viewModel.setValues(fromConvertValue, toConvertValue)
    }
    // viewState.isLoading is passed as isError, which reaches the button only as its isLoading.
    ManualConvertContent(
        content = content,
        isError = viewState.isLoading,
        // The order can be placed only when all fields hold numbers and no field has an error
        isPlaceOrderEnabled = viewState.fromValue.error == null &&
            viewState.fromValue.text.toNumberOrNull() != null &&
            viewState.toValue.error == null &&
            viewState.toValue.text.toNumberOrNull() != null &&
            viewState.limitPriceValue.text.toNumberOrNull() != null,
        fromValue = viewState.fromValue,
        toValue = viewState.toValue,
        limitPriceValue = viewState.limitPriceValue,
        onCurrencyClick = onCurrencyClick,
        onFromValueChange = { value: String ->
            viewModel.handleAction(DateRangeViewModel.Action.FromValueChangeAction(value))
        },
        onToValueChange = { value: String ->
            viewModel.handleAction(DateRangeViewModel.Action.ToValueChangeAction(value))
        },
        onLimitPriceChange = {
                value: String -> viewModel.handleAction(DateRangeViewModel.Action.LimitPriceValueChangeAction(value))
        },
        onFieldFocused = { },
        onSwapClick = onSwapClick,
        onPlaceOrder = { viewModel.placeOrder() }
    )
}

/**
 * Holds no state of its own; every value and callback comes from the caller.
 */
@Composable
private fun ManualConvertContent(
    content: @Composable () -> Unit,
    isError: Boolean,
    fromValue: ConvertValue,
    toValue: ConvertValue,
    limitPriceValue: ConvertValue?,
    onCurrencyClick: (ConvertField) -> Unit,
    onFromValueChange: (String) -> Unit,
    onToValueChange: (String) -> Unit,
    onLimitPriceChange: (String) -> Unit,
    onFieldFocused: (ConvertField) -> Unit,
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
        // zIndex 1 on this Box lets the offset arrow draw above the limit price field that follows
        // it.
        Box(modifier = Modifier.zIndex(1f)) {
            ConvertInput(
                title = R.string.components_manual_convert_from,
                onFocused = { onFieldFocused(ConvertField.FROM) },
                value = fromValue,
                onValueChange = onFromValueChange,
                onCurrencyClick = onCurrencyClick
            )
            // offset moves only the drawing, so the arrow hangs 26.dp below the from field without
            // changing its height. zIndex 10 keeps it above ConvertInput inside the Box.
            ArrowIcon(
                modifier = Modifier
                    .zIndex(10f)
                    .align(Alignment.BottomCenter)
                    .offset(y = 26.dp),
                onClick = onSwapClick
            )
        }
        // Reports LIMIT_PRICE only on gaining focus. A null limitPriceValue shows empty text and
        // an empty suffix.
        FormField(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = Paddings.horizontal)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) onFieldFocused(ConvertField.LIMIT_PRICE)
                },
            value = limitPriceValue?.text ?: "",
            placeholder = resourceString(R.string.no_rate_placeholder),
            suffix = TextSuffix(
                limitPriceValue?.currency?.code ?: "",
                AppThemeLocals.colors.current.tertiaryTextColor()
            ),
            labelColor = AppThemeLocals.colors.current.secondaryTextColor(),
            onValueChange = onLimitPriceChange,
            label = R.string.components_manual_convert_set_limit_price,
            keyboardOptions = KeyboardTypes.decimal
        )
        ConvertInput(
            title = R.string.components_manual_convert_to,
            onFocused = { onFieldFocused(ConvertField.TO) },
            value = toValue,
            onValueChange = onToValueChange,
            onCurrencyClick = onCurrencyClick
        )
        // Keeps 12.dp between the to field and the caller's content.
        VerticalSpacer(12.dp)
        content()
        Spacer(Modifier.weight(1f))

        // Divider drawn directly above the place order button.
        LineDivider(Modifier.fillMaxWidth(), 1, AppThemeLocals.colors.current.dividerColor())
        // Disabled unless isPlaceOrderEnabled holds; taps while disabled never reach onPlaceOrder.
        LoadingButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Paddings.horizontal, vertical = 12.dp),
            text = resourceUiText(R.string.components_manual_convert_place_the_order),
            enabled = isPlaceOrderEnabled,
            isLoading = isError,
            onClick = onPlaceOrder
        )
    }
}
