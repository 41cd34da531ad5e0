/*
 * Holds one merchant project's general settings for kotlinx.serialization. Snake_case JSON keys
 * map to camelCase properties through SerialName. Every property is nullable.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default. With a default Json configuration, every key must therefore be
 * present in the input, although its value may be null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.general.MerchantGeneralSettingsProjectModel")
data class MerchantGeneralSettingsProjectModel(
    val name: String?,
    val status: String?,
    val type: MerchantProjectType?,
    @SerialName("verification_step")
    val verificationStep: Int?,
    val url: String?,
    @SerialName("count_discount")
    val countDiscount: Int?,
    @SerialName("count_commission")
    val countCommission: Int?,
    @SerialName("total_available_coins")
    val totalAvailableCoins: Int?,
    val desc: String?,
    @SerialName("last_domain_verification_result")
    val lastVerificationResult: DomainVerificationResult?,
)
