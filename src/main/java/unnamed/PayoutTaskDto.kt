/*
 * Serializable model of a merchant's automatic payout task, mapping snake_case JSON keys onto
 * properties; every field is nullable with a null default, so absent keys decode to null instead
 * of failing.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName fixes the serial name the serialization library uses for this type,
 * such as in polymorphic type discriminators, independent of its Kotlin package and class name.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.autoWithdrawal.PayoutTaskDto")
data class PayoutTaskDto(
    val uuid: String? = null,
    @SerialName("merchant_wallet_uuid")
    val merchantWalletUuid: String? = null,
    @SerialName("network_code")
    val networkCode: String? = null,
    @SerialName("network_standard")
    val networkStandard: String? = null,
    @SerialName("network_name")
    val networkName: String? = null,
    @SerialName("currency_code")
    val currencyCode: String? = null,
    val address: String? = null,
    @SerialName("period_minutes")
    val periodMinutes: String? = null,
    @SerialName("min_amount")
    val minAmount: String? = null,
    val amount: String? = null,
    @SerialName("is_send_notification")
    val isSendNotification: Boolean? = null,
    @SerialName("is_full_withdrawal")
    val isFullWithdrawal: Boolean? = null
)
