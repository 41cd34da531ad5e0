/*
 * Serializable merchant wallet summary read from snake_case JSON keys. Every field is nullable and
 * defaults to null, so missing keys decode without error.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MerchantWalletDto(
    @SerialName("is_merchant_wallets_exists")
    val isMerchantWalletsExists: Boolean? = null,
    @SerialName("merchant_turnover")
    val merchantTurnover: MerchantTurnoverDto? = null,
    @SerialName("merchant_wallet_balance_equivalent")
    val merchantWalletBalanceEquivalent: String? = null,
    @SerialName("percent_of_total")
    val percentOfTotal: String? = null,
    @SerialName("merchants_count")
    val merchantsCount: Int? = null
) {
    /**
     * The empty companion lets extension functions hang off MerchantWalletDto.Companion.
     */
    companion object
}
