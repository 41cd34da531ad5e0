/*
 * Holds a confirmation dialog config for showing as an action.
 */
package unnamed

internal sealed interface DialogAction2 {
    data class ShowConfirmationDialog(
        val config: DialogAction.Confirmation,
    ) : DialogAction2
}
