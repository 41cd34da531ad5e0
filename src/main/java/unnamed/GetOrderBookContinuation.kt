/*
 * Holds the suspended state of getOrderBook. When resumed, it stores the result, sets the sign bit
 * of label and calls getOrderBook again with itself as the continuation.
 */
package unnamed

// Continuation that resumes getOrderBook after it suspends.
@ContinuationMetadata(
    c = "com.belvirel.bundle.data.network.repository.trade.TradeDepthRepositoryImpl",
    f = "TradeDepthRepository.kt",
    l = [34],
    m = "getOrderBook"
)
class GetOrderBookContinuation(
    val repository: NetworkDataSourceImpl,
    continuation: InterceptedContinuation?
) : InterceptedContinuation(continuation) {

    var savedRepository: NetworkDataSourceImpl? = null
    var orderBookRequest: ValueWithStatus? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The fixed 0 and null arguments are passed rather than savedRepository or
        // orderBookRequest.
        return repository.getOrderBook(0, null, this)
    }
}
