/*
 * Holds one payment as read by kotlinx.serialization. Snake_case keys map onto the camelCase
 * properties through @SerialName, and the three timestamps go through ZonedDateTimeSerializer.
 * Every property is nullable with a null default, so a key missing from the input decodes to null
 * instead of failing. Money amounts stay strings, and recurrence nests another PaymentDto of the
 * same shape.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.domain.usecase.payments.PaymentDto")
data class PaymentDto(
    val amount: String? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    @SerialName("created_at")
    val createdAt: ZonedDateTime? = null,
    val currency: String? = null,
    val network: String? = null,
    @SerialName("discount_amount")
    val discountAmount: String? = null,
    @SerialName("discount_days")
    val discountDays: Int? = null,
    @SerialName("end_of_discount")
    val endOfDiscount: String? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    @SerialName("last_pay_off")
    val lastPayOff: ZonedDateTime? = null,
    val name: String? = null,
    @SerialName("order_id")
    val orderId: String? = null,
    @SerialName("payer_amount")
    val payerAmount: String? = null,
    @SerialName("payer_amount_usd")
    val payerAmountUsd: String? = null,
    @SerialName("payer_currency")
    val payerCurrency: String? = null,
    val period: String? = null,
    val status: String? = null,
    @SerialName("payment_status")
    val paymentStatus: String? = null,
    @SerialName("is_refundable")
    val isRefundable: Boolean? = null,
    /** The recurring payment a payment is a debit of. */
    val recurrence: PaymentDto? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: ZonedDateTime? = null,
    val url: String? = null,
    @SerialName("url_callback")
    val urlCallback: String? = null,
    val uuid: String? = null
)
