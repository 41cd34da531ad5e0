/*
 * Passes the current value of the mutable trade screen state to SelectorRow.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun SelectorRowContent(selectorRowState: MutableState<TradeScreenState>) {
    SelectorRow(state = selectorRowState.value)
}
