package unnamed

/** One-off events of the wallet selection dialog. */
sealed interface WalletSelectionEffect
