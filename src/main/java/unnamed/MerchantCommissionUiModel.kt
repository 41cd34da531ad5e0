/*
 * Holds one commission list row, given a new compose key unless one is passed.
 */
package unnamed

data class MerchantCommissionUiModel(
    val currency: String?,
    val currencyIconUrl: String?,
    val network: String?,
    val payment: MerchantCommission.Payment?,
    val payout: MerchantCommission.Payout?,
    override val composeKey: String = ComposeUtils.newKey(),
) : ListItem {
    /**
     * Null parts print as empty, so currency ABC with a null network gives "ABC ()".
     */
    val displayName = "${this.currency ?: ""} (${this.network ?: ""})"
}
