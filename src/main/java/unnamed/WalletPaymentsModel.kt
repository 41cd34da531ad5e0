/*
 * Pairs a list of wallet payments with pagination details, which may be null.
 */
package unnamed

data class WalletPaymentsModel(
    val payments: List<WalletPaymentModel>,
    val paginate: PaginateModel?
)
