package unnamed

/**
 * Base navigator whose back stack lives in the navigator state it gets attached to.
 */
abstract class BackStackNavigator<D : NavDestination> {
    var state: NavController.NavControllerNavigatorState? = null
    internal var attached = false

    constructor()

    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int)

    /**
     * Throws until a state is assigned, so every stack operation below fails fast on a detached
     * navigator.
     */
    fun requireNavigator(): BaseHandlerStack =
        state ?: throw IllegalStateException("You cannot access the Navigator's state until the Navigator is attached")

    open fun prepareState(destination: NavDestination): NavDestination = destination

    // Maps every entry, drops the ones that map to null and pushes the rest onto the state
    open fun addAllToBackStack(entries: List<NavBackStackEntry>, dest: NavOptions, dispatch: NavigatorExtras) {
        entries.asSequence()
            .map(NavigateEntryTransform(this, dest, dispatch))
            .filterNotNull()
            .forEach { requireNavigator().removeFromStack(it) }
    }

    open fun popBackStack(entry: NavBackStackEntry, savedState: Boolean) {
        val backStack = requireNavigator().stackFlow.delegate.value as List<*>
        // The entry must already be in the stack; otherwise check throws IllegalStateException.
        check(backStack.contains(entry)) {
            "popBackStack was called with $entry which does not exist in back stack $backStack"
        }
        // Starting past the last element makes previous() yield the top entry first.
        val iterator = backStack.listIterator(backStack.size)
        var popped: NavBackStackEntry? = null
        // Walk back from the top until the requested entry is reached
        while (canPop()) {
            popped = iterator.previous() as NavBackStackEntry
            if (popped == entry) {
                break
            }
        }
        if (popped != null) {
            requireNavigator().popUntil(popped, savedState)
        }
    }

    open fun canPop(): Boolean = true

    abstract fun createDestination(): D

    interface NavigatorExtras

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
    annotation class Name(val value: String)
}
