/*
 * Serializable payment request with snake_case keys. Merchant, amount, name and period must always
 * be given. Network has no default, so it must be passed, though it may be null. Every other field
 * defaults to null and can be left out when building or decoding.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class-level SerialName sets the serial name of the type itself, not a property key.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.RecurringPaymentByLinkRequest")
data class RecurringPaymentByLinkRequest(
    @SerialName("merchant_uuid")
    val merchant: String,
    @SerialName("amount")
    val amount: String,
    @SerialName("discount_amount")
    val discountAmount: String? = null,
    @SerialName("network")
    val network: String?,
    @SerialName("order_id")
    val orderId: String? = null,
    @SerialName("to_currency")
    val toCurrency: String? = null,
    @SerialName("currency")
    val currency: String? = null,
    @SerialName("discount_days")
    val discountDays: Int? = null,
    @SerialName("name")
    val name: String,
    @SerialName("period")
    val period: String,
    @SerialName("url_callback")
    val urlCallback: String? = null,
    @SerialName("additional_data")
    val additionalData: String? = null
)
