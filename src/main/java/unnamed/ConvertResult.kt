/*
 * Kotlinx-serialization model of a currency conversion order read from snake_case keys. Every
 * field is nullable and defaults to null, so missing keys still decode. Amounts, rate, status and
 * type stay raw strings, and created_at is parsed into a ZonedDateTime by ZonedDateTimeSerializer.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The explicit serial name keeps the descriptor name fixed even if the Kotlin package changes.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.ConvertResult")
data class ConvertResult(
    @JvmField
    @SerialName("order_id")
    val orderId: String? = null,

    @JvmField
    @SerialName("convert_amount_from")
    val convertAmountFrom: String? = null,

    @JvmField
    @SerialName("convert_amount_to")
    val convertAmountTo: String? = null,

    @JvmField
    @SerialName("convert_currency_from")
    val convertCurrencyFrom: String? = null,

    @JvmField
    @SerialName("convert_currency_to")
    val convertCurrencyTo: String? = null,

    @JvmField
    @SerialName("created_at")
    @Serializable(ZonedDateTimeSerializer::class)
    val createdAt: ZonedDateTime? = null,

    @JvmField
    @SerialName("current_rate")
    val currentRate: String? = null,

    @JvmField
    @SerialName("executed_amount_from")
    val executedAmountFrom: String? = null,

    @JvmField
    @SerialName("executed_amount_to")
    val executedAmountTo: String? = null,

    @JvmField
    val status: String? = null,
    @JvmField
    val type: String? = null,
)
