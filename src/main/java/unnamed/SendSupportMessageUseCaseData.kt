/*
 * Groups the ticket uuid, message text and attachment list for sending one support message.
 */
package unnamed

data class SendSupportMessageUseCaseData(
    val ticketUuid: String,
    val message: String,
    val attachments: List<AttachmentSpec>
)
