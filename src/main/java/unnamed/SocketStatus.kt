package unnamed

/** States of the support socket connection. */
sealed interface SocketStatus {
    /** The socket is open. */
    data object Connected : SocketStatus

    /** The socket closed or failed. */
    data class Disconnected(val reason: String?) : SocketStatus

    /** The server greeted the socket; [token] is its socket id, used to authorize channels. */
    data class Authorized(val token: String) : SocketStatus
}
