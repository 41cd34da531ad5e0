package unnamed

/**
 * Anything the app navigates to: a screen or a graph. Its name is the route string it is
 * registered under and the key its saved arguments are kept by.
 */
interface NavDestination {
    val name: String
        get() = nameOf(this)

    companion object {
        /** The qualified class name, so two destinations of one type share a route. */
        fun nameOf(destination: NavDestination): String =
            destination::class.qualifiedName ?: destination::class.java.name
    }
}
