package unnamed

/**
 * The application's start-up work, run by BelvirelApplication once it is injected: it sets up the
 * support chat's socket client, which the chat screens connect for their ticket.
 */
class AppInitializer(val pusherConnector: PusherConnector) {
    fun initialize() {
        pusherConnector.manager
    }
}
