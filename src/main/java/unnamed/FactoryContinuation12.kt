/*
 * Holds the suspended progress of TradeActivityCollector.factory between resumptions:
 * invokeSuspend saves the resumed value in result, then calls factory again with this continuation
 * so it can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class FactoryContinuation12(
    @JvmField val useCase: TradeActivityCollector,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var owner: TradeActivityCollector? = null
    @JvmField var scope: FlowCollector<*>? = null
    @JvmField var result: Any? = null
    /**
     * factory reads label to find its resume point, and the set sign bit marks a resumption.
     */
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed so factory() picks it up again
        label = label or Int.MIN_VALUE
        return useCase.factory(null, this)
    }
}
