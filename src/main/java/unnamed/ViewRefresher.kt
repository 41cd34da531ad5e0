package unnamed

/**
 * Refreshes [host] when its settings enable refreshing.
 */
object ViewRefresher {
    @JvmStatic
    fun refreshIfEnabled(host: ViewHost) {
        if (host.settings().refreshEnabled) {
            // A new refresher is made on each enabled call.
            RefresherFactory.of(host, 1).refresh()
        }
    }
}
