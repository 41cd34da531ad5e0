/*
 * Flow use case that passes the two values from params to repository.readTicketMessages and emits
 * Unit whatever the result; only the emit call differs by outcome.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FetchDataHandler(
    val repository: PushRepository
) : FlowUseCase<Unit, Unit, ReadSupportTicketMessagesUseCaseData>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, Unit>>, params: ReadSupportTicketMessagesUseCaseData) {
        val ticketUuid = params.ticketUuid
        val ids = params.ids
        // Failed goes through emitData and Success through emitValue, so collectors can tell the
        // outcomes apart only by how each one is emitted.
        when (repository.readTicketMessages(ticketUuid, ids)) {
            is Result2.Failed -> {
                emitData(collector, Unit)
            }
            is Result2.Success -> {
                emitValue(collector, Unit)
            }
        }
    }
}
