/*
 * Renders a selector row from SelectorSource state. SelectorItemBinding draws nothing for Empty
 * and an unselected row for Ready, and it calls onShown for every state except Empty.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
internal fun SelectorItem(
    title: String, selected: Boolean, onClick: SelectorActions, signature: SelectorOptions,
) {
    SelectorItemContent(title, selected, onClick, signature)
}

@Composable
fun SelectorItemBinding(mh: SelectorSource, onClick: SelectorActions, signature: SelectorOptions = SelectorOptions()) {
    val value = mh.state().value
    if (value is SelectorItemState.Empty) {
        return
    }
    if (value is SelectorItemState.Ready) {
        SelectorItem(value.title, false, onClick, signature)
    }

    mh.onShown()
}
