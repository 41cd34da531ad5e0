/*
 * Holds a merchant's general settings. Every field has a default, so a model can be built from
 * partial data: text, status and type fields start as null and counters start at zero.
 */
package unnamed

data class MerchantGeneralSettingsModel(
    val uuid: String? = null,
    val name: String? = null,
    val status: ProjectStatus? = null,
    val type: MerchantType? = null,
    val verificationStep: Int = 0,
    val url: String? = null,
    val countDiscount: Int = 0,
    val countCommission: Int = 0,
    val totalAvailableCoins: Int = 0,
    val desc: String? = null,
    val apiPaymentKey: String? = null,
    val apiPaymentKeyMask: String? = null,
    val apiPayoutKeyMask: String? = null,
    val lastVerification: LastVerificationModel? = null,
)
