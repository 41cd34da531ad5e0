package unnamed

/** A ticket request (mark messages read, close) failed. */
enum class ReadMessagesError {
    UNKNOWN,
}
