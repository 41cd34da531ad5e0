/*
 * Holds display data for one currency conversion order, with every field nullable.
 */
package unnamed

import java.time.ZonedDateTime

/**
 * The key defaults to uuid.toString(), so any order with a null uuid gets the key "null", the same
 * as every other such order.
 */
data class ConvertOrderUiModel(
    val uuid: String?,
    val completedAt: ZonedDateTime?,
    val createdAt: ZonedDateTime?,
    val convertAmountFrom: String?,
    val convertAmountTo: String?,
    val convertCurrencyFrom: String?,
    val convertCurrencyTo: String?,
    val currentRate: String?,
    val status: ConvertStatus?,
    val type: ConvertOrderType?,
    override val key: String =
        uuid.toString(),
) : KeyedItem
