/*
 * Click or back action whose behaviour depends on the constructor used. Kind 0 launches a scroll
 * of the list to item 0 and returns `Unit`. Kind 1 launches closing of the drawer and returns true
 * when it is open, and returns false without doing anything otherwise.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.launch

class ScrollAction : () -> Any {
    val kind: Int
    val state: ScrollTarget
    val scrollScope: UiCoroutineScope

    constructor(scrollScope: UiCoroutineScope, state: LazyListState) {
        kind = 0
        this.scrollScope = scrollScope
        this.state = state
    }

    constructor(drawer: DrawerController, scrollScope: UiCoroutineScope) {
        kind = 1
        state = drawer
        this.scrollScope = scrollScope
    }

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                // Casts are safe only because each constructor pairs its `kind` with the matching
                // state type.
                val listState = state as LazyListState
                scrollScope.launch { listState.animateScrollToItem(0) }
                Unit
            }

            else -> {
                val drawer = state as DrawerController
                if (drawer.isOpen()) {
                    scrollScope.launch { drawer.close() }
                    true
                } else {
                    false
                }
            }
        }
}
