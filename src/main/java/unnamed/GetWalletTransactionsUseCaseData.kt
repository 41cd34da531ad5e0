/*
 * Data class wrapping one WalletTransactionsRequest, so equality and copies go by that request.
 */
package unnamed

data class GetWalletTransactionsUseCaseData(val request: WalletTransactionsRequest)
