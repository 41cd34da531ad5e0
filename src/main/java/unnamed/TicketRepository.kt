package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Closes the support ticket whose uuid is given; success carries Unit, failure the close error.
 */
class TicketRepository(private val repository: PushRepository) : FlowUseCase<Unit, ReadMessagesError, String>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, ReadMessagesError>>, params: String) {
        when (val result = repository.closeTicket(params)) {
            is Result2.Success -> emitValue(collector, result.data)
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }
}
