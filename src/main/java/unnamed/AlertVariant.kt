package unnamed

/**
 * The kind of message a snackbar shows. MessageType and UiMessageType are the same kinds.
 */
enum class AlertVariant {
    SUCCESS,
    ERROR,
    INFORMATION,
}

typealias MessageType = AlertVariant
typealias UiMessageType = AlertVariant
