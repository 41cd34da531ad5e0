/*
 * Drives the support tickets screen: a paged ticket list, a close-ticket dialog held in state, and
 * navigation effects. The pager loads pages through lookupMapper and converts each result into
 * TicketData. fetchChat queries chatRepository from the current key and unpauses the pager when
 * that page's last ticket differs from the list's last one. One mutex makes page loads and
 * fetchChat run one at a time. Closing a ticket goes through the dialog flag and the stored ticket
 * to ticketRepository, and its results update the selection and the pager.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.corenavigation.Screen
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SupportTicketsViewModel(
    lookupMapper: LookupResultMapper,
    private val chatRepository: QueryFlowCollector,
    private val ticketRepository: TicketRepository,
    private val jobRegistry: StreamOpener
) : BaseEffectViewModel<SupportTicketsState, SupportEvent, ScrollEvent>() {
    private val _state = MutableStateFlow(SupportTicketsState())
    val state = _state.asStateFlow()

    private val paginationTimeout = 15.toDuration(DurationUnit.SECONDS)
    /**
     * Taken from a shared counter so each instance gets its own id, which names the stream
     * cancelled on ScreenStopped.
     */
    private val instanceId = IdGenerator.counter.getAndIncrement()
    private var isFirstLoad = true
    /**
     * Held by both the page loader and fetchChat, so a refresh check does not overlap a page
     * fetch.
     */
    private val paginationMutex = Mutex()
    private val pagination =
        createPagination<TicketData>(this, PagingConfig(prefetchDistance = 2)) { cursor ->
            paginationMutex.withLock {
                // Errors are rebuilt with the same value and pages with the same metadata; only
                // the item type changes.
                when (val page = lookupMapper.fetch(cursor)) {
                    is PagingResult.Error -> PagingResult.Error(page.value)
                    is PagingResult.Page -> {
                        PagingResult.Page(
                            items =
                                page.items
                                    .map { result ->
                                        TicketData(
                                            uuid = result.uuid,
                                            title = result.title,
                                            merchantUuid = result.merchantUuid,
                                            status = result.status,
                                            lastMessage = result.lastMessage,
                                            created = result.created,
                                            unreadCount = result.unreadCount
                                        )
                                    },
                            metadata = page.metadata
                        )
                    }
                }
            }
        }
    val paginationFlow = pagination.state

    fun handleAction(event: SupportEvent) {
        when (event) {
            is SupportEvent.TicketClicked ->
                Screen.SupportChat(ticketUuid = event.ticket.uuid,
                                   title = event.ticket.title,
                                   status = event.ticket.status?.name,
                                   created = event.ticket.created?.toString()).let { screen ->
                                       sendEffect(
                                           OpenSupportChat(screen)
                                       )
                                   }

            SupportEvent.RetryLoadClicked -> pagination.retry()
            SupportEvent.RefreshPulled ->
                pagination.setPaused(paused = false)

            SupportEvent.ScrollEndReached -> pagination.reset()
            is SupportEvent.CloseTicketClicked -> _state.update { state ->
                state.copy(isCloseDialogVisible = true, ticket = event.ticket)
            }

            SupportEvent.TicketDeletionDismissed ->
                _state.update { state ->
                    state.copy(isCloseDialogVisible = false, ticket = null)
                }

            SupportEvent.TicketDeletionConfirmed -> {
                // Only the dialog flag is cleared here, so the ticket read next is still the one
                // stored by CloseTicketClicked.
                _state.update { state ->
                    state.copy(isCloseDialogVisible = false)
                }
                val ticket = _state.value.ticket
                val uuid = ticket?.uuid
                if (uuid != null) {
                    // Each emitted result first clears the selection, then unpauses the pager on
                    // success or puts the ticket back when no data came.
                    ticketRepository
                            .execute(uuid, viewModelScope)
                            .onEach {
                                _state.update { state ->
                                    state.copy(ticket = null)
                                }
                            }
                            .onEach { result ->
                                if (result.getDataOrNull() != null) {
                                    pagination.setPaused(paused = false)
                                }
                            }
                            .onEach { result ->
                                // Keeps the ticket selected when closing failed
                                if (result.getDataOrNull() == null) {
                                    _state.update { state ->
                                        state.copy(ticket = ticket)
                                    }
                                }
                            }.collectFlow()
                } else _state.update { state ->
                    state.copy(ticket = null)
                }
            }

            SupportEvent.ScreenResumed -> launchBlock {
                fetchChat()
            }

            SupportEvent.ScreenStopped -> {
                // Cancels the stream registered under this instance's id, if one is open.
                jobRegistry.openStream(streamID = instanceId)?.cancel()
            }
        }
    }

    private suspend fun fetchChat() {
        paginationMutex.withLock {
            val cursor =
                paginationFlow.value.currentKey ?: "1"
            // Example: if the list ends with ticket A and the fetched page ends with B, the pager
            // is unpaused; an empty list gives null here, so any page with a ticket triggers a
            // reload.
            val lastTicketUuid = paginationFlow.value.items.lastOrNull()?.uuid
            chatRepository
                    .execute(cursor, viewModelScope)
                    .onEach { result ->
                        // Reloads the list once the loaded page no longer ends with the last known ticket
                        if (result.getDataOrNull()?.first?.lastOrNull()?.uuid != lastTicketUuid) {
                            pagination.setPaused(paused = false)
                        }
                    }.collectFlow()
        }
    }
}
