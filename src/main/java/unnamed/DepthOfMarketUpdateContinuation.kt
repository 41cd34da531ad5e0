/*
 * Holds the state of a suspended updateList call on DepthOfMarketViewModel. Its fields keep a
 * model, lists, a price, a price step and a balance flag between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DepthOfMarketUpdateContinuation(
    private val viewModel: DepthOfMarketViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var model: DepthOfMarketViewModel? = null
    var items: List<*>? = null
    var list: List<*>? = null
    var price: Double? = null
    var priceStep: DE1? = null
    var availableBalance: Boolean = false
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Sets the sign bit and keeps the step number in the low bits. The call then goes back
        // into updateList with null, null, null and false, and this object.
        this.label = this.label or Int.MIN_VALUE
        return viewModel.updateList(null, null, null, false, this)
    }
}
