/*
 * Data holder that wraps a list of elements of unspecified type.
 */
package unnamed

data class CancelPaymentCodeConfirmationUseCaseData(val types: ArrayList<*>)
