/*
 * Pairs a support ticket UUID with a list of message ids.
 */
package unnamed

data class ReadSupportTicketMessagesUseCaseData(
    val ticketUuid: String,
    val ids: ArrayList<String>,
)
