package unnamed

/**
 * UI event carrying the wallet-selection dialog configuration to show.
 */
data class WalletSelectionDialog(
    val config: DialogAction.WalletSelection,
) : UiEvent
