/*
 * Acts only on success states. A completed order leaves the ticket store and goes to the top of
 * the chat store. Any other order is matched by key against the ticket flow's current items and is
 * either replaced in place or inserted at the top, with the count refreshed.
 */
package unnamed

import kotlinx.coroutines.flow.update

/**
 * Inserts, replaces or moves an updated order in the order history lists.
 */
class OrderHistorySuccessAction(
    val viewModel: OrderHistoryViewModel
) {

    suspend fun invoke(state: Resource.ResourceState<*, *>) {
        when (state) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess<*> -> {
                // An update with no order is dropped, and a payload that is not an OrderUpdate
                // fails this cast.
                val data =
                    (state.data as OrderUpdate).order ?: return
                val ticketOrder = data.toUiModel()
                // A null completion flag also drops the update, since it cannot choose either
                // list.
                viewModel.ticketStore.let { store ->
                    val isCompleted = ticketOrder.isCompleted ?: return
                    if (isCompleted) {
                        store.removeItem(ticketOrder)
                        viewModel.chatStore.insertItem(ticketOrder, 0)
                        return
                    }
                    val tickets = viewModel.ticketFlow.value.items
                    val index = tickets.indexOfFirst { ticket ->
                        ticket.key == ticketOrder.key
                    }
                    // An index of -1 means no listed ticket has this key, so the order is new.
                    if (index == -1) {
                        store.insertItem(ticketOrder, 0)
                        // The count is read from the ticket flow's items after the insert.
                        viewModel.stateFlow.update { state ->
                            state.copy(
                                count = viewModel.ticketFlow.value.items.size
                            )
                        }
                    } else store.replaceItem(ticketOrder)
                }
            }

            is Resource.ResourceState.Failure -> Unit
        }
    }
}
