/*
 * Navigation event carrying a confirmation dialog config; equality and hash depend only on config,
 * and toString uses the name ShowConfirmationDialog.
 */
package unnamed

class ShowConfirmationDialog2(val config: DialogAction.Confirmation) : NavEvent {
    override fun toString(): String = "ShowConfirmationDialog(config=$config)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowConfirmationDialog2) return false

        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }
}
