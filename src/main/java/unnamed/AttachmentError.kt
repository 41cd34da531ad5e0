package unnamed

/**
 * Why a support message or ticket with attachments was not sent: a file of 10 MB or more, or any
 * other failure of the request.
 */
enum class AttachmentError {
    FileTooLarge,
    UNKNOWN,
}
