package unnamed

/**
 * Exposes location updates as a DataFlow through a single method.
 */
interface StateProvider {
    fun state(): DataFlow<Location>
}
