/*
 * Suspending fetch contract with untyped results, looked up by code, by network id and code, or
 * for ticker data.
 */
package unnamed

interface TokenRequestService {
    suspend fun fetch(ecode: String): Any?

    suspend fun fetchById(
        networkId: Int,
        ecode: String
    ): Any?

    /** Every spot market's ticker. */
    suspend fun getV2TickerInitialData(): Any?
}
