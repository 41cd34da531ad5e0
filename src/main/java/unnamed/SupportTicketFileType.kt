package unnamed

/**
 * The kind of a file picked for a support message: an image or a PDF document, the two the chat
 * lets the user pick.
 */
enum class SupportTicketFileType {
    IMAGE,
    PDF,
}
