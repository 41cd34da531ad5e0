package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The messages of one page of a ticket (see [StatusRequest]), as the chat shows them. */
class ChatRepository(private val repository: PushRepository) :
    FlowUseCase<List<TicketMessageUiModel>, Unit, StatusRequest>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<List<TicketMessageUiModel>, Unit>>, params: StatusRequest) {
        when (val result = repository.listTicketMessages(params.uuid, params.cursor)) {
            is Result2.Failed -> emitData(collector, Unit)
            is Result2.Success -> emitValue(collector, result.data?.result?.items.orEmpty().map(TicketMappers::toModel))
        }
    }
}
