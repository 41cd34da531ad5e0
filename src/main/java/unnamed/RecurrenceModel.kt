/*
 * Immutable holder for the fields of a recurrence record. Every field is nullable and defaults to
 * null, so any subset can be built, and as a data class it compares by all fields and supports
 * copy. Amounts are kept as strings and times as zoned date-times.
 */
package unnamed

import java.time.ZonedDateTime

data class RecurrenceModel(
    val uuid: String? = null,
    val name: String? = null,
    val orderId: String? = null,
    val amount: String? = null,
    val currency: String? = null,
    val payerCurrency: String? = null,
    val payerAmountUsd: String? = null,
    val payerAmount: String? = null,
    val urlCallback: String? = null,
    val period: RecurrencePeriod? = null,
    val discountDays: String? = null,
    val discountAmount: String? = null,
    val endOfDiscount: ZonedDateTime? = null,
    val status: InvoiceStatus? = null,
    val url: String? = null,
    val createdAt: ZonedDateTime? = null,
    val expiredAt: ZonedDateTime? = null,
    val lastPayOff: ZonedDateTime? = null,
    val additionalData: String? = null
)
