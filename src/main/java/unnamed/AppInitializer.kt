package unnamed

/**
 * The application's start-up work, run by BelvirelApplication once it is injected: initialize()
 * sets up the support chat's realtime connection, start() opens it.
 */
class AppInitializer(private val pusherConnector: PusherConnector) {
    fun initialize() {
        pusherConnector.init()
    }

    fun start() {
        pusherConnector.connect()
    }
}
