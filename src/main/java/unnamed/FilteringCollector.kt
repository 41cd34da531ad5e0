package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits a state downstream only when its maxTimeFromCancel is null.
internal class FilteringCollector<T>(
    val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if T is not a CancelTransactionState.
        if ((value as CancelTransactionState).maxTimeFromCancel == null) {
            downstream.emit(value)
        }
    }
}
