/*
 * Creates a Session from host and config, each call with fresh SessionState.
 */
package unnamed

class SessionFactory(val host: Node2, val config: DrawNoOpNode) {
    fun createSession(): Session {
        val state = SessionState()
        return Session(config, false, host, state)
    }
}
