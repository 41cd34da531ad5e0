package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The merchant's general settings, as MerchantGeneralSettingsModel holds them.
 */
@Serializable
data class MerchantResult(
    val uuid: String? = null,
    val name: String? = null,
    val status: String? = null,
    val type: String? = null,
    @SerialName("verification_step")
    val verificationStep: Int = 0,
    val url: String? = null,
    @SerialName("count_discount")
    val countDiscount: Int = 0,
    @SerialName("count_commission")
    val countCommission: Int = 0,
    @SerialName("total_available_coins")
    val totalAvailableCoins: Int = 0,
    val desc: String? = null,
    @SerialName("api_payment_key")
    val apiPaymentKey: String? = null,
    @SerialName("api_payment_key_mask")
    val apiPaymentKeyMask: String? = null,
    @SerialName("api_payout_key_mask")
    val apiPayoutKeyMask: String? = null,
)
