/*
 * Builds a SubscriptionItem around a new Subscription with no transactions and with
 * isCryptoPayment set to false. Because paymentAddresses has a default but paymentTypeSubtype
 * after it does not, Kotlin callers must use named arguments to skip the addresses.
 */
package unnamed

object SubscriptionFactory {
    @JvmStatic
    fun create(
        id: String,
        amount: MoneyAmount,
        status: Long,
        userRole: UserRole,
        textMeasurer: FontSource.Resolver,
        paymentAddresses: List<PaymentAddress> = emptyList(),
        paymentTypeSubtype: Int,
    ) = SubscriptionItem(
        subscription = Subscription(
            id = id,
            amount = amount,
            paymentAddresses = paymentAddresses,
            transactions = emptyList(),
            textMeasurer = textMeasurer,
            userRole = userRole
        ),
        paymentTypeSubtype = paymentTypeSubtype,
        isCryptoPayment = false,
        status = status
    )
}
