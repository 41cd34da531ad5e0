package unnamed

/**
 * One wallet of an account's asset list: its coin, balance, value in the equivalent currency and
 * share of the account (percentage, e.g. "95.45"); keyed by the wallet's uuid.
 */
data class WalletItem(
    val uuid: String,
    val currency: String?,
    val label: String?,
    val balance: String?,
    val balanceEquivalent: String?,
    val equivalentCurrencySymbol: String?,
    val percentage: String?,
    val hex: String?,
    val iconUrl: String?,
) : KeyedItem {
    override val key: String
        get() = uuid
}

/** The wallet as the asset list shows it; a wallet without uuid is keyed by its coin. */
fun WalletDto2.toCoreModel(): WalletItem = WalletItem(
    uuid = uuid ?: currency.orEmpty(),
    currency = currency,
    label = currencyName ?: currency,
    balance = balance,
    balanceEquivalent = balanceEquivalent,
    equivalentCurrencySymbol = equivalentCurrencySymbol,
    percentage = percentageAllocation,
    hex = currencyHex,
    iconUrl = currencyIcon,
)
