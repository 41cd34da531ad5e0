/*
 * Shows a context menu popup whose remembered view state is shared by the dismiss callback and a
 * store-bound action, with the store supplying the background color.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ShowContent(store: ContextMenuStore, tagProvider: MenuContent) {
    val viewState = remember { ContextMenuViewState(0) }
    val onDismiss: () -> Unit = remember { DismissAction(viewState, 0) }

    ContextMenuPopup(
        viewState,
        onDismiss,
        ContextMenuAction(1, store, viewState),
        null,
        store.backgroundColor(),
        tagProvider
    )
}
