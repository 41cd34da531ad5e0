package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every field is nullable with a null default, so missing keys decode to null. Amounts and rate
 * stay strings, createdAt uses its own serializer, and status and type use their property names as
 * keys.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.ConvertResult")
data class ConvertResult(
    @SerialName("order_id")
    val orderId: String? = null,

    @SerialName("convert_amount_from")
    val convertAmountFrom: String? = null,

    @SerialName("convert_amount_to")
    val convertAmountTo: String? = null,

    @SerialName("convert_currency_from")
    val convertCurrencyFrom: String? = null,

    @SerialName("convert_currency_to")
    val convertCurrencyTo: String? = null,

    @SerialName("created_at")
    @Serializable(ZonedDateTimeSerializer::class)
    val createdAt: ZonedDateTime? = null,

    @SerialName("current_rate")
    val currentRate: String? = null,

    @SerialName("executed_amount_from")
    val executedAmountFrom: String? = null,

    @SerialName("executed_amount_to")
    val executedAmountTo: String? = null,

    val status: String? = null,
    val type: String? = null,
)
