package unnamed

/**
 * One wallet of the account's assets list: its coin, its balance and the balance in the
 * equivalent currency.
 */
data class AssetItem(
    val uuid: String?,
    val currency: String?,
    val currencyName: String?,
    val balance: String?,
    val balanceEquivalent: String?,
    val equivalentCurrencySymbol: String?,
) : KeyedItem {
    override val key: String
        get() = uuid ?: currency.orEmpty()
}
