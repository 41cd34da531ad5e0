package unnamed

// Interface: SupportNewTicketCallback
// Super: NavigableView<Screen.SupportNewTicket>

interface SupportNewTicketCallback : NavigableView<com.belvirel.corenavigation.Screen.SupportNewTicket> {
}
