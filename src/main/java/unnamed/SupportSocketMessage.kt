package unnamed

/**
 * Messages the support chat socket client sends on its own (the market socket's messages are
 * [SocketMessage]).
 */
sealed interface SupportSocketMessage {
    /** The keep-alive, `pusher:ping`. */
    class Ping : SupportSocketMessage
}
