package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Block run by collectWithContextUndispatched: hands the collector to the operator's own collection.
internal fun <S, T> collectWithContextUndispatchedBlock(
    operator: ChannelFlowOperator<S, T>
): suspend (FlowCollector<T>) -> Unit = { collector -> operator.flowCollect(collector) }
