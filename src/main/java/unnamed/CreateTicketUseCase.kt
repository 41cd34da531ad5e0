package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates a support ticket from its subject, first message and attachments; success carries the
 * new ticket.
 */
class CreateTicketUseCase(private val repository: PushRepository) :
    FlowUseCase<TicketDto, AttachmentError, CreateTicketUseCase.Params>() {

    data class Params(
        val subject: String,
        val message: String,
        val attachments: ArrayList<AttachmentSpec>,
    )

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<TicketDto, AttachmentError>>, params: Params) {
        when (val result = repository.createTicket(params.subject, params.message, params.attachments)) {
            is Result2.Success -> emitValue(collector, result.data)
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }
}
