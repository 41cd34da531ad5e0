package unnamed

import androidx.compose.runtime.Composable

/** The content of a dialog opened by a [DialogAction]: the action it was opened with and its UI. */
interface DialogActionContent {
    val config: DialogAction

    /**
     * [onAction] opens the next dialog in place of this one; [onDismiss] closes this one.
     */
    @Composable
    fun Content(onAction: (DialogAction) -> Unit, onDismiss: () -> Unit)
}
