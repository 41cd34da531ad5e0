/*
 * Serializable static payment-by-link payload; SerialName maps snake_case JSON keys to properties.
 * Under default settings, fields without defaults must be present even when null, while defaulted
 * ones may be omitted.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.StaticPaymentByLinkResponse")
data class StaticPaymentByLinkResponse(
    val uuid: String?,
    @SerialName("wallet_uuid") val walletUuid: String?,
    val address: String?,
    val currency: String?,
    val network: String? = null,
    @SerialName("order_id") val orderId: String? = null,
    val url: String?,
    val turnover: String? = null,
    @SerialName("turnover_usd") val turnoverUsd: String? = null,
    val merchant: String? = null,
)
