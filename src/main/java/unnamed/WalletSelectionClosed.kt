package unnamed

/** A wallet was picked: the dialog closes. */
data object WalletSelectionClosed : WalletSelectionEffect
