/*
 * Handles the close-ticket result. Only success acts: it clears isLoading and replaces the ticket
 * in the pagination with a copy whose status is CLOSED. Loading and failure leave the state
 * untouched.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

internal fun onCloseTicketResource(
  targetVm: SupportTicketsViewModel,
  ticketData: TicketData,
  response: ResourceState<Unit, *>
) {
  when (response) {
    is ResourceState.Loading -> {}
    is ResourceState.ResourceSuccess -> {
      targetVm.state.update { it.copy(isLoading = false) }
      val updatedTicket = TicketData(
        ticketData.key,
        ticketData.number,
        ticketData.title,
        TicketStatus.CLOSED,
        ticketData.createdAt,
        ticketData.msg,
        ticketData.order,
        ticketData.createdDate
      )
      targetVm.pagination.updateItem(updatedTicket)
    }
    is ResourceState.Failure -> {}
  }
}
