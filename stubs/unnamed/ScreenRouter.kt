// Stand-in for the analytics service's event reporter (renamed ScreenRouter in the app): the
// events the screens report are kept in memory, in order; nothing is sent anywhere.
package unnamed

object ScreenRouter {
    private val reported = mutableListOf<Any>()

    /** The events reported so far, oldest first. */
    val events: List<Any>
        get() = synchronized(reported) { reported.toList() }

    fun emitEvent(event: Any) {
        synchronized(reported) { reported.add(event) }
    }
}
