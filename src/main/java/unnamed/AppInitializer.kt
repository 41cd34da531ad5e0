package unnamed

/**
 * The application's start-up work, run by BelvirelApplication once it is injected: it sets up the
 * support chat's socket client, which the chat screens connect for their ticket, and starts the
 * web view manager, which keeps the in-app browser's cookies (theme, language, session) for the
 * app's own sites.
 */
class AppInitializer(val pusherConnector: PusherConnector, val webViewManager: Initializable) {
    fun initialize() {
        pusherConnector.manager
    }

    fun start() {
        webViewManager.init()
    }
}
