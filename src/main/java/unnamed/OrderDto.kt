/*
 * Models one order record for kotlinx.serialization. SerialName maps the snake_case keys to
 * properties, and the nested profile and payment method objects decode through their own DTO
 * types.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a missing key leaves that property null
 * instead of failing decoding. Amounts such as min, max, available, price, totalTradingAmount and
 * commissionCoefficient stay strings, so callers must parse them. currencyDecimal decodes as an
 * Int, but fiatCurrencyDecimal decodes as a String.
 */
@Serializable
data class OrderDto(
    val id: String? = null,
    @SerialName("is_external") val isExternal: Boolean? = null,
    val status: OrderStatus? = null,
    val type: String? = null,
    @SerialName("payment_timeout_total_minutes") val paymentTimeoutTotalMinutes: Int? = null,
    @SerialName("for_verified") val forVerified: Boolean? = null,
    val profile: P2pOrderProfileDto? = null,
    val min: String? = null,
    val max: String? = null,
    val available: String? = null,
    @SerialName("total_trading_amount") val totalTradingAmount: String? = null,
    val price: String? = null,
    val description: String? = null,
    @SerialName("currency_code") val currencyCode: String? = null,
    @SerialName("currency_icon") val currencyIcon: String? = null,
    @SerialName("currency_decimal") val currencyDecimal: Int? = null,
    @SerialName("fiat_currency_code") val fiatCurrencyCode: String? = null,
    @SerialName("fiat_currency_icon") val fiatCurrencyIcon: String? = null,
    @SerialName("fiat_currency_symbol") val fiatCurrencySymbol: String? = null,
    @SerialName("fiat_currency_decimal") val fiatCurrencyDecimal: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("is_best") val isBest: Boolean? = null,
    @SerialName("access_mode") val accessMode: String? = null,
    @SerialName("payment_method_desc") val paymentMethodDesc: String? = null,
    @SerialName("payment_methods") val paymentMethods: List<PaymentMethodDto>? = null,
    val my: Boolean? = null,
    @SerialName("commission_coefficient") val commissionCoefficient: String? = null,
)
