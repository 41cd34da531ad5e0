/*
 * Immutable data model for one wallet payment. Every field is nullable and defaults to null, so a
 * model can be built with any subset of fields and changed through copy. Amounts, fees and
 * discounts are held as strings, so no parsing or rounding happens here.
 */
package unnamed

import com.belvirel.corenavigation.Screen.PaymentByLinkQrCode.PaymentType
import java.time.ZonedDateTime

/**
 * As a data class, equality, hashing and copy cover all fields, including both status values, both
 * dates and the nested models. Two instances differing in any one field are unequal.
 */
data class WalletPaymentModel(
    val type: PaymentType? = null,
    val uuid: String? = null,
    val orderId: String? = null,
    val amount: AmountWithEquivalentModel? = null,
    val additionalData: String? = null,
    val paymentAmount: String? = null,
    val payerAmount: String? = null,
    val payerAmountUsd: String? = null,
    val payerCurrency: String? = null,
    val commission: String? = null,
    val network: String? = null,
    val currency: String? = null,
    val paymentStatus: InvoiceStatus? = null,
    val status: InvoiceStatus? = null,
    val txId: String? = null,
    val txUrl: String? = null,
    val desc: String? = null,
    val createdAt: ZonedDateTime? = null,
    val expiredAt: ZonedDateTime? = null,
    val merchant: MerchantModel? = null,
    val paidWith: String? = null,
    val canResendWebhook: Boolean? = null,
    val webhookLogsAvailable: Boolean? = null,
    val isBinancePay: Boolean? = null,
    val binancePayUrl: String? = null,
    val remainsAmount: String? = null,
    val networkFeeAmount: String? = null,
    val networkFeeCurrency: String? = null,
    val discount: String? = null,
    val discountPercent: String? = null,
    val isRefundable: Boolean? = null,
    val isMemoAvailable: Boolean? = null,
    val isLocal: Boolean? = null,
    val transferId: String? = null,
    val from: AccountType? = null,
    val to: AccountType? = null,
    val version: String? = null,
    val recurrence: RecurrenceModel? = null,
    val confirmations: ConfirmationsModel? = null,
)
