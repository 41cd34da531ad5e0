package unnamed

/** The `code` error, which the server sends either as an object or as a list of messages. */
sealed interface CodeValue {
    data class Body(val body: ConfirmErrorBody) : CodeValue

    data class Messages(val messages: List<String>) : CodeValue
}
