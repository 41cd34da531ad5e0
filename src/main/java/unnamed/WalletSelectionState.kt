package unnamed

/**
 * The wallet selection dialog: the search text, the currency codes it may list (empty: any), the
 * account and operation its wallets are listed for (null until the dialog is opened), and whether
 * balances are shown.
 */
data class WalletSelectionState(
    val query: String = "",
    val values: List<String>? = null,
    val filter: WalletFilter? = null,
    val enabled: Boolean = true,
)
