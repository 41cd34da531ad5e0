/*
 * Disposable that dismisses the dialog, then notifies its dismiss handler.
 */
package unnamed

class DialogDismissCallback(
    val dialog: DismissableDialog,
) : Disposable {
    override fun dispose() {
        dialog.dismiss()
        dialog.dismissHandler.onDismiss()
    }
}
