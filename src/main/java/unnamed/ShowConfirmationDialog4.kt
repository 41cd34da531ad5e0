/*
 * UI event carrying the configuration of a confirmation dialog.
 */
package unnamed

public data class ShowConfirmationDialog(
    public val config: DialogAction.Confirmation,
) : UiEvent
