package unnamed

import java.time.ZonedDateTime

/** One convert order of the history (see [ConvertResult.toModel]). */
data class OrderInfo(
    val uuid: String?,
    val createdAt: ZonedDateTime?,
    val finishedAt: ZonedDateTime?,
    val currencyFrom: String?,
    val amountFrom: String?,
    val currencyTo: String?,
    val amountTo: String?,
    val rate: String?,
    val status: ConvertStatus?,
    val convertType: ConvertOrderType?,
)
