package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.core.Graph
import timber.log.Timber

/**
 * The app's handle on one NavHostController. Destinations are routed by name; a screen's
 * arguments travel through [ArgumentStore] under that name.
 */
class NavigationHelper(val controller: NavHostController) {

    /**
     * The first Screen reached through nested graphs is stored under its name. A later save with
     * the same name replaces it.
     */
    fun navigate(destination: NavDestination, builder: NavOptionsBuilder.() -> Unit = {}) {
        var current: NavDestination = destination
        while (true) {
            if (current is Screen) {
                Timber.tag("ArgumentSaver").d("Saving args: $current")
                val savedArgs = ArgumentStore.arguments
                // Saves are made under the map's own lock, so concurrent writers do not
                // interleave.
                synchronized(savedArgs) {
                    savedArgs[current.name] = current
                }
                break
            }
            if (current !is Graph) {
                break
            }
            current = current.route
        }
        val name = destination.name
        // Already on the back stack: only navigate again when it is the graph's start route
        if (controller.currentBackStack.value.any { it.destination.route == name }) {
            if (name != controller.graph.startDestinationRoute) {
                return
            }
        }
        controller.navigate(name, builder)
    }

    fun popBackStack(): Boolean = controller.popBackStack()

    /** The entry below the current one, or null when the current one is the first. */
    fun peekEntry(): NavBackStackEntry? = controller.previousBackStackEntry

    /** Pops back to [screen]; with [inclusive] the screen itself goes too. */
    fun push(screen: Screen, inclusive: Boolean, saveState: Boolean) {
        controller.popBackStack(screen.name, inclusive, saveState)
    }

    fun navigateUp(): Boolean = controller.navigateUp()

    companion object {
        /** Navigates with the default options. */
        fun open(helper: NavigationHelper, destination: NavDestination) {
            helper.navigate(destination)
        }
    }
}
