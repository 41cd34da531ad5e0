package unnamed

import java.time.ZonedDateTime

/** A convert order as the convert screens show it. */
data class ConvertOrderModel(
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

fun ConvertResult.toModel() = ConvertOrderModel(
    orderId, convertAmountFrom, convertAmountTo, convertCurrencyFrom, convertCurrencyTo, createdAt, currentRate,
    executedAmountFrom, executedAmountTo, status, type,
)
