/*
 * Holds the state of a suspended SuspendResultHandler.processResult call; resuming saves the
 * result and re-enters processResult with this frame as its continuation.
 */
package unnamed

@SuspendDebugInfo(
    c = "com.example.bundle.domain.useCase.spot.GetMarketExchangeUseCase",
    f = "GetMarketExchangeUseCase.kt",
    l = [16, 18, 22],
    m = "factory"
)
class FactoryContinuation10(
    val handler: SuspendResultHandler,
    completion: ContinuationFrame?
) : ContinuationFrame(completion) {

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the sign bit is added; for example, label 2 becomes 0x80000002.
        label = label or Int.MIN_VALUE
        return handler.processResult(null, this)
    }
    var owner: SuspendResultHandler? = null
    var collector: ValueCollector<*>? = null
    var result: Any? = null
}
