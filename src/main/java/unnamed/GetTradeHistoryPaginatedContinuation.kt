/*
 * Continuation frame for GetTradeHistoryPaginatedUseCase.invoke. On resume it stores the result
 * and re-enters invoke with this frame, so the suspended call continues from its saved label.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.belvirel.bundle.domain.useCase.spot.GetTradeHistoryPaginatedUseCase",
    sourceFile = "GetTradeHistoryPaginatedUseCase.kt",
    lineNumbers = [17],
    methodName = "invoke"
)
class GetTradeHistoryPaginatedContinuation(
    val outer: GetTradeHistoryPaginatedUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the label as a resumption, for invoke to detect when it re-enters
        // with this frame.
        label = label or Int.MIN_VALUE
        return outer.invoke(null, this)
    }
}
