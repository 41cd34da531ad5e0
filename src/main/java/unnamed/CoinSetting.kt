package unnamed

/**
 * One coin (a currency on one network) of the merchant's coin settings list: whether payments in it
 * are on, and its percent (above zero a discount, below zero a commission). isLoading marks the
 * switch request in flight and locks the switch. The key is the currency and network, which are
 * unique in the list.
 */
data class CoinSetting(
    val currencyCode: String? = null,
    val networkCode: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val isEnabled: Boolean? = null,
    val percent: Int? = null,
    val commission: Int? = null,
    val isLoading: Boolean = false,
    override val key: String = "$currencyCode/$networkCode",
) : KeyedItem
