/*
 * Keeps the suspended state of DeletePayoutTaskUseCase.factory: each resume stores the incoming
 * result, sets the label's sign bit and re-enters factory with null arguments and this object as
 * its continuation.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Continuation of the suspending [DeletePayoutTaskUseCase.factory] call.
 */
@DebugMetadata(
    c = "com.belvirel.bundle.domain.useCase.personal.merchant.deletePayoutTask.DeletePayoutTaskUseCase",
    f = "DeletePayoutTaskUseCase.kt",
    l = [19, 20, 24, 25],
    m = "factory"
)
class DeletePayoutTaskFactoryContinuation(
    @JvmField val useCase: DeletePayoutTaskUseCase,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * The spilled fields keep the use case and collector alive across a suspension.
     */
    @JvmField var spilledUseCase: DeletePayoutTaskUseCase? = null
    @JvmField var spilledCollector: FlowCollector<*>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return useCase.factory(null, null, this)
    }
}
