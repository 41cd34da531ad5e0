package unnamed

/**
 * Holds the app's support socket client, built on first use over the repository the component
 * passes at start.
 */
class PusherConnector(val repository: PushRepository) {
    val manager: PusherManager by lazy { PusherManager(repository) }
}
