package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ScreenContentLambda7(selectorRowState: MutableValue<TradeScreenState>) {
    // Only the current state value is passed to the row, not the holder.
    SelectorRow(state = selectorRowState.value)
}
