/*
 * Holds the optional payment status for a withdrawal cancel, null by default.
 */
package unnamed

data class WithdrawalCancelModel(val paymentStatus: PaymentStatus? = null)
