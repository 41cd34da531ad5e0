/*
 * Plain record of a currency conversion order, with every field nullable.
 */
package unnamed

import java.time.ZonedDateTime

/**
 * Status and type stay raw strings; nothing here checks their values.
 */
internal data class ConvertOrderModel(
    val orderId: String?,
    val convertAmountFrom: String?,
    val convertAmountTo: String?,
    val convertCurrencyFrom: String?,
    val convertCurrencyTo: String?,
    val createdAt: ZonedDateTime?,
    val currentRate: String?,
    val executedAmountFrom: String?,
    val executedAmountTo: String?,
    val status: String?,
    val type: String?,
)
