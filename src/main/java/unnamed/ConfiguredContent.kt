/*
 * Wraps one ContentDialog as a ContentHolder. Its composable content renders DialogContent from
 * that dialog and its data, and its config returns the same dialog.
 */
package unnamed

import androidx.compose.runtime.Composable

class ConfiguredContent(private val dialog: DialogAction.ContentDialog) : ContentHolder {
    @Composable
    override fun Content(onAction: (DialogAction) -> Unit, events: EventStream<Unit>) {
        DialogContent(dialog, events, dialog.data, onAction)
    }

    override val config: DialogAction
        get() = dialog

}
