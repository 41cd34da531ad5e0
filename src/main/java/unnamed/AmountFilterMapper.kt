/*
 * Flattens a payment-by-link error DTO into the model by reducing each per-field error list to one
 * entry and carrying the top-level message over unchanged.
 */
package unnamed

object AmountFilterMapper {
  fun mapToModel(error: PaymentByLinkErrorDto): PaymentByLinkErrorModel {
    val data= error.dto

    // A missing dto or list leaves the field null; otherwise CollectionUtils2.firstOrNull picks
    // the value.
    val amount = data?.amount?.let { CollectionUtils2.firstOrNull(it) }
    val urlCallback = data?.urlCallback?.let { CollectionUtils2.firstOrNull(it) }
    val discountAmount = data?.discountAmount?.let { CollectionUtils2.firstOrNull(it) }
    val name = data?.name?.let { CollectionUtils2.firstOrNull(it) }
    val orderId = data?.orderId?.let { CollectionUtils2.firstOrNull(it) }

    return PaymentByLinkErrorModel(
      payment = PaymentByLinkErrorResponse(
        amount = amount,
        urlCallback = urlCallback,
        discountAmount = discountAmount,
        name = name,
        orderId = orderId
      ),
      message = error.message
    )
  }
}
