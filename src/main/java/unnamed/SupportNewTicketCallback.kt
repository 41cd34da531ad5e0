package unnamed

// Interface: SupportNewTicketCallback
// Super: NavigableView<Screen.SupportNewTicket>

interface SupportNewTicketCallback : NavigableView<com.belvirel.corenavigation.Screen.SupportNewTicket> {

    /** The ticket is created: the user goes back to the tickets, which show it. */
    fun onEvent(ticket: TicketDto)
}
