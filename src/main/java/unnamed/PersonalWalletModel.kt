package unnamed

/**
 * The personal account's summary under its balance: [label] is the trading balance, [caption] the
 * staked balance, both in [currency], the equivalent currency.
 */
data class PersonalWalletModel(
    val currency: String?,
    val label: String?,
    val caption: String?,
)
