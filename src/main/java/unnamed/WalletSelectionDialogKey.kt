/*
 * Navigation key for the wallet selection dialog, identified by its config. Two keys are equal
 * when n41.c accepts their configs, and both hashCode and toString come from the config.
 */
package unnamed

class WalletSelectionDialogKey(@JvmField val config: DialogAction.WalletSelection) : NavigationKey {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WalletSelectionDialogKey) {
            return false
        }
        if (!n41.c(config, other.config)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "WalletSelectionDialog(config=" + config + ")"
    }
}
