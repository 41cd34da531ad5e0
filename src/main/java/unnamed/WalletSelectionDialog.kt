package unnamed

/**
 * Dialog state holding the wallet selection settings it was opened with.
 * UI event carrying the wallet-selection dialog configuration to show.
 */
data class WalletSelectionDialog(
    val config: DialogAction.WalletSelection,
) : ReceiveAction
