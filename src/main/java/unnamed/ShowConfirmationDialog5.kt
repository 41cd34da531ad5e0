/*
 * An event that asks for a confirmation dialog with the given configuration.
 */
package unnamed

data class ShowConfirmationDialog5(val config: DialogAction.Confirmation) : ActionEvent {
    override fun toString(): String {
        return "ShowConfirmationDialog(config=$config)"
    }
}
