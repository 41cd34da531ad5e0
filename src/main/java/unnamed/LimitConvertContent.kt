package unnamed

import androidx.compose.runtime.Composable

/**
 * The limit page of the convert screen: the limit form (ManualConvertScreen) on the host's pair,
 * each coin picked through [onDateChange], with the rate below the fields. The form keeps its own
 * amounts and price, so [onValueChange] is not called from here.
 */
@Composable
fun LimitConvertContent(
    fromValue: ConvertValue,
    toValue: ConvertValue,
    onSwapClick: () -> Unit,
    onDateChange: (DateField) -> Unit,
    onValueChange: (ConvertValue) -> Unit,
    rateTitle: @Composable () -> Unit,
) {
    ManualConvertScreen(
        fromConvertValue = fromValue,
        toConvertValue = toValue,
        onCurrencyClick = onDateChange,
        onSwapClick = onSwapClick,
        content = rateTitle,
        onDisposeState = {},
    )
}
