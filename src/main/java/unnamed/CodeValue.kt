package unnamed

/**
 * The `code` entry of a code check's errors (see [UnifiedCodeConfirmErrorSerializer]): either an
 * object describing the code's channel, or a plain list of messages.
 */
sealed class CodeValue {
    data class Body(val body: CodeErrorField) : CodeValue()

    data class Messages(val messages: List<String>) : CodeValue()
}
