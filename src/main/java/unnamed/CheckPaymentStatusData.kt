/*
 * Carries an order id and ramp for checking payment status.
 */
package unnamed

data class CheckPaymentStatusData(
    val orderId: String,
    val ramp: String,
) {
    override fun toString(): String = "CheckPaymentStatusUseCaseData(orderId=$orderId, ramp=$ramp)"
}
