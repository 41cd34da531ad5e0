/*
 * A continuation that, when resumed, stores the raw result and calls the collector's execute
 * again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

// Continuation
class MerchantsContinuation(
    private val useCase: WalletListCollector,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var owner: WalletListCollector? = null
    var collector: FlowCollector<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the highest bit and keeps the lower ones, e.g. label 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return useCase.execute(null, this)
    }
}
