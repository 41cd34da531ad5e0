package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states whose maxTimeFromCancel is not set.
internal class FilteredFlow(
    val upstream: vI2<CancelTransactionState>
) : Flow<CancelTransactionState> {
    override suspend fun collect(collector: FlowCollector<CancelTransactionState>) {
        // Each collection wraps its own collector, so collectors share no filtering state.
        upstream.collect(FilteringCollector(collector))
    }
}
