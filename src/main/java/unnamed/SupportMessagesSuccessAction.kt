/*
 * Handles socket events from the support chat on success states only. Connected marks the chat
 * connected. It then either ends loading when nothing is pending, or requests the ticket status
 * and hands each result to ReceiveStatusHandler. A Message replaces any entry with its id by a
 * SENT copy. Disconnected, failure and loading states change nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Action that handles the messages received by the support chat.
 *
 * @param viewModel The [SupportChatViewModel] instance.
 *
 */
class SupportMessagesSuccessAction(
    val viewModel: SupportChatViewModel,
) {

    suspend fun invoke(state: Resource.ResourceState<*, *>) {
        when (state) {
            is Resource.ResourceState.ResourceSuccess<*> -> {
                val message = state.data as TicketMessage
                when (message) {
                    TicketMessage.Connected -> {
                        // This is set before the pending check, so isConnected is true on both
                        // branches.
                        viewModel.chatState.update { it.copy(isConnected = true) }
                        if (viewModel.pendingMessages.isEmpty()) {
                            viewModel.chatState.update {
                                it.copy(isLoading = false)
                            }
                        } else {
                            val ticketUuid = viewModel.chatState.value.ticketUuid
                            // Without a ticket uuid, no status is requested and isLoading keeps
                            // its value.
                            if (ticketUuid != null) {
                                // The status flow is created with viewModelScope and collected in
                                // it, so collection stops when the view model is cleared.
                                viewModel.chatRepository.execute(
                                    StatusRequest("1", ticketUuid),
                                    viewModel.viewModelScope
                                )
                                    .onEach(ReceiveStatusHandler(viewModel))
                                    .launchIn(viewModel.viewModelScope)
                            }
                        }
                    }
                    is TicketMessage.Message -> {
                        // Removing the entry with this id first means a message already shown is
                        // replaced, not listed twice.
                        viewModel.removeMessageById(message.id.toString())
                        // Incoming messages are stored as SENT, with both trailing lists empty.
                        viewModel.addMessages(
                            TicketMessageUiModel(
                                message.id,
                                message.text,
                                message.attachments,
                                message.isMine,
                                message.isRead,
                                message.date,
                                MessageStatus.SENT,
                                emptyList(),
                                emptyList()
                            )
                        )
                    }
                    is TicketMessage.Disconnected -> {}
                }
            }

            is Resource.ResourceState.Failure -> {}
            is Resource.ResourceState.Loading -> {}
        }
    }
}
