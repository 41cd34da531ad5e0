/*
 * Plain holder for an order's status, limits, price, currencies and payment methods. Every
 * property is nullable with a null default, so any subset of them may be given.
 */
package unnamed

/**
 * Amounts such as min, max, available and price are kept as strings, not numbers.
 */
data class OrderModel(
    val id: String? = null,
    val isExternal: Boolean? = null,
    val status: OrderStatus? = null,
    val type: String? = null,
    val paymentTimeoutTotalMinutes: Int? = null,
    val forVerified: Boolean? = null,
    val profile: P2pOrderProfileDto? = null,
    val min: String? = null,
    val max: String? = null,
    val available: String? = null,
    val totalTradingAmount: String? = null,
    val price: String? = null,
    val description: String? = null,
    val currencyCode: String? = null,
    val currencyIcon: String? = null,
    val currencyDecimal: Int? = null,
    val fiatCurrencyCode: String? = null,
    val fiatCurrencyIcon: String? = null,
    val fiatCurrencySymbol: String? = null,
    val fiatCurrencyDecimal: String? = null,
    val createdAt: String? = null,
    val isBest: Boolean? = null,
    val accessMode: String? = null,
    val paymentMethodDesc: String? = null,
    val paymentMethods: List<PaymentMethodDto>? = null,
    val my: Boolean? = null,
    val commissionCoefficient: String? = null,
)
