/*
 * Keeps the suspended state of BrokerGateway.factory: the gateway, two spilled locals, the latest
 * result and a label. Resuming re-enters factory with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.belvirel.bundle.domain.useCase.spot.CreateMarketOrderUseCase",
    f = "CreateMarketOrderUseCase.kt",
    l = [16, 18, 22],
    m = "factory"
)
class CreateMarketOrderFactoryContinuation(
    @JvmField val useCase: BrokerGateway,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var spilledUseCase: BrokerGateway? = null

    @JvmField
    var spilledCollector: FlowCollector? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit makes label negative but keeps its lower bits, so the stored
        // suspension point survives.
        label = label or Int.MIN_VALUE
        return useCase.factory(null, null, this)
    }
}
