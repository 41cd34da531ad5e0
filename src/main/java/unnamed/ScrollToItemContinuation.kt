package unnamed

import androidx.compose.foundation.lazy.LazyListState

// Scroll block that jumps the list straight to the given item and offset.
internal fun scrollToItemBlock(
    state: LazyListState,
    index: Int,
    scrollOffset: Int,
): suspend Mo2.() -> Unit = {
    state.l(index, scrollOffset, true)
}
