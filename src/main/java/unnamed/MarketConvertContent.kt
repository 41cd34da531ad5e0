package unnamed

import androidx.compose.runtime.Composable

/**
 * The instant (market) page of the convert screen: the convert form for the host's pair, with the
 * rate above its button. The amounts the form holds go back to the host when the page leaves.
 */
@Composable
fun MarketConvertContent(
    fromValue: ConvertValue,
    toValue: ConvertValue,
    onSwapClick: () -> Unit,
    onDateChange: (DateField) -> Unit,
    onValueChange: (ConvertValue) -> Unit,
    rateTitle: @Composable () -> Unit,
) {
    ConvertScreen(
        from = fromValue,
        to = toValue,
        onConvert = onSwapClick,
        onDateChange = onDateChange,
        content = rateTitle,
        onStateChange = { onValueChange(it.fromConvertValue) },
    )
}
