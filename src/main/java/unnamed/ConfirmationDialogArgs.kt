/*
 * Dialog arguments wrapping a confirmation config, printed as ConfirmationDialog.
 */
package unnamed

data class ConfirmationDialogArgs(val config: DialogAction.Confirmation) : DialogArgs {
    override fun toString(): String = "ConfirmationDialog(config=$config)"
}
