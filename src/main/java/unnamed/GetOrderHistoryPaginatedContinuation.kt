@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation que guarda el estado de ejecución (label y resultado) de getOrderHistoryPaginated.
 */
internal class GetOrderHistoryPaginatedContinuation(
    @JvmField val repository: TradeHistoryRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var sourceRepository: TradeHistoryRepositoryImpl? = null

    @JvmField
    var request: ServiceHolder? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Saves the resumed value on this object before re-entering getOrderHistoryPaginated.
        this.result = result.value
        // Marca la reanudación para que el repositorio reconozca esta continuation
        label = label or Int.MIN_VALUE
        // Re-enters with 0 and null arguments; the state travels in this continuation.
        return repository.getOrderHistoryPaginated(0, this, null, null)
    }
}
