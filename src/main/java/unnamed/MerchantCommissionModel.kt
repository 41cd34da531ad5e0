/*
 * Nullable currency, icon URL, network, payment and payout commission details, held immutably.
 */
package unnamed

data class MerchantCommissionModel(val currency: String?, val currencyIconUrl: String?, val network: String?, val payment: CommissionInfo.Payment?, val payout: CommissionInfo.Payout?)
