package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The ticket's chat over the support socket: opens [socket] on the ticket given as params and
 * reports its connection and every message the server adds to the ticket, until collection ends.
 */
class SupportChatRepository(private val socket: PusherManager) : FlowUseCase<TicketMessage, Unit, String>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<TicketMessage, Unit>>, params: String) {
        socket.connect(params)
        try {
            merge(
                socket.isConnected.map { connected -> if (connected) TicketMessage.Connected else TicketMessage.Disconnected(null) },
                socket.events.mapNotNull(::toMessage),
            ).collect { emitValue(collector, it) }
        } finally {
            socket.close()
        }
    }

    /** A `ticket.message` event: its data is the message as the ticket's message list has it. */
    private fun toMessage(text: String): TicketMessage.Message? {
        val event = runCatching { JsonDefaults.json.parseToJsonElement(text) as? JsonObject }.getOrNull() ?: return null
        if (event["event"]?.jsonPrimitive?.contentOrNull != "ticket.message") return null
        val data = event["data"]?.jsonPrimitive?.contentOrNull ?: return null
        val dto = runCatching { JsonDefaults.json.decodeFromString(TicketMessageDto.serializer(), data) }.getOrNull() ?: return null
        val model = TicketMappers.toModel(dto)
        return TicketMessage.Message(model.id, model.message, model.attachments, model.isMe, model.isRead, model.created)
    }
}
