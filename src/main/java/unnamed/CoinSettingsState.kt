/*
 * Holds the coin settings screen state. Every field defaults to null, false or an empty list.
 */
package unnamed

data class CoinSettingsState(
    val uuid: String? = null,
    val currencies: List<CoinSetting> = emptyList(),
    val showDisableAlert: Boolean = false,
    val currentSelectedItem: CoinSetting? = null,
    val maxDiscount: String? = null,
    val maxCommission: String? = null,
)
