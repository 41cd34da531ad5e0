package unnamed

import kotlinx.coroutines.flow.update

/**
 * The chat's first page, reloaded when the socket comes back while messages are still being sent:
 * messages the server has that the chat doesn't show yet are put on top, and loading ends.
 */
class ReceiveStatusHandler(private val viewModel: SupportChatViewModel) :
    suspend (Resource.ResourceState<List<TicketMessageUiModel>, Unit>) -> Unit {

    override suspend fun invoke(state: Resource.ResourceState<List<TicketMessageUiModel>, Unit>) {
        if (state !is Resource.ResourceState.ResourceSuccess) return
        val shown = viewModel.pagination.state.value.items.map { it.key }.toSet()
        state.data.filter { it.key !in shown }.asReversed().forEach { viewModel.pagination.insertItem(it, 0) }
        viewModel.chatState.update { it.copy(isLoading = false) }
    }
}
