package unnamed

/**
 * Arguments of the screens navigated to, kept under each screen's name until the screen reads
 * them. Lock the map while using it.
 */
object ArgumentStore {
    val arguments: MutableMap<String, Any> = HashMap()
}
