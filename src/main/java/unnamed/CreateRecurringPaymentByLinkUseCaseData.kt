/*
 * Holds one recurring-payment-by-link request's inputs; amounts and period are kept as strings,
 * and nullable fields may be absent.
 */
package unnamed

data class CreateRecurringPaymentByLinkUseCaseData(
	val urlCallback: String?,
	val merchantUuid: String,
	val additionalData: String?,
	val amount: String,
	val discountAmount: String?,
	val discountDays: String?,
	val period: String,
	val network: String?,
	val orderId: String?,
	val toCurrency: String?,
	val currency: String?,
	val name: String,
)
