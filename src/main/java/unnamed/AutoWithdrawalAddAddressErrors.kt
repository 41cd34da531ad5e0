/*
 * Nullable error texts for period, address, amount and minimum amount, defaulting to null.
 */
package unnamed

data class AutoWithdrawalAddAddressErrors(val periodInMinutes: String? = null, val address: String? = null, val amount: String? = null, val minAmount: String? = null)
