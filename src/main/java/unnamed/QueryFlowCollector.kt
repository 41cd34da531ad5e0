package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class QueryFlowCollector(val repository: PushRepository) :
    FlowUseCase<Pair<List<SupportTicketModel>, String?>, String, String>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Pair<List<SupportTicketModel>, String?>, String>>, params: String) {
        // All pagination work runs inside TicketsPaginationFactory; this function emits nothing itself.
        coroutineScope { TicketsPaginationFactory(params, this@QueryFlowCollector, collector)(this) }
    }
}
