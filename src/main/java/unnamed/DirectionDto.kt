/*
 * Serializable record of a direction's fields, including rate, commission, min and max amounts,
 * scales and a nested price. Every field is nullable with a null default, so absent keys decode to
 * null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName fixes the descriptor name independently of the Kotlin package and
 * class name. Amounts and rates stay strings, so parsing and precision are left to consumers.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.DirectionDto")
data class DirectionDto(
    val id: String? = null,
    @SerialName("commission_percent") val commissionPercent: String? = null,
    @SerialName("from_currency_code") val fromCurrencyCode: String? = null,
    @SerialName("amount_scale") val amountScale: Int? = null,
    @SerialName("price_scale") val priceScale: Int? = null,
    @SerialName("is_allow_limit") val isAllowLimit: Boolean? = null,
    @SerialName("max_from_amount") val maxFromAmount: String? = null,
    @SerialName("max_to_amount") val maxToAmount: String? = null,
    @SerialName("min_from_amount") val minFromAmount: String? = null,
    @SerialName("min_to_amount") val minToAmount: String? = null,
    val rate: String? = null,
    @SerialName("rate_change") val rateChange: String? = null,
    @SerialName("to_currency_code") val toCurrencyCode: String? = null,
    val price: PriceDto? = null,
)
