/*
 * Pairs a nullable cursor with a user wallet UUID in one value.
 */
package unnamed

data class GetStakingTransactionsData(val cursor: String?, val userWalletUuid: String)
