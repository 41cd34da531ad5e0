/*
 * Resume state for the suspending getMarketOffers call: on resume it stores the result, sets the
 * sign bit of label and calls getMarketOffers again with itself.
 */
package unnamed

class GetMarketExchangeContinuation(
    val outer: RemoteCallExecutor,
    completion: Continuation3<Any>,
) : Continuation3<Any>(completion) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return outer.getMarketOffers(this)
    }
}
