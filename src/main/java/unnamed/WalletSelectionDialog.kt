package unnamed

/**
 * Dialog state holding the wallet selection settings it was opened with.
 */
data class WalletSelectionDialog(
    val config: DialogAction.WalletSelection
) : DialogState
