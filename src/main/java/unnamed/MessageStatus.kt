package unnamed

/**
 * Where a chat message stands: messages from the server are SENT; one written here is LOADING
 * while it is being sent and ERROR when sending failed.
 */
enum class MessageStatus {
    LOADING,
    SENT,
    ERROR,
}
