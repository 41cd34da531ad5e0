package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ScreenContentLambda7(selectorRowState: MutableValue<SelectorRowState>) {
    // Only the current state value is passed to the row, not the holder.
    TradeScreenParts.SelectorRow(state = selectorRowState.value)
}
