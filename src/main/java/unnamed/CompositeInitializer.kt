package unnamed

import java.util.HashMap

/**
 * Lifecycle observer that forwards each state change to every initializer it holds.
 *
 * @property initializers Array of initializers to run in order
 */
class CompositeInitializer(
    val initializers: Array<Initializer>
) : LifecycleEventObserver {

    /**
     * Source and event are ignored, so every state change runs all initializers.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        HashMap<Any, Any>()
        // Run all initializers in the array, in two passes
        for (initializer in initializers) {
            // Each initializer executes once in this loop and once more in the next.
            initializer.execute()
        }
        initializers.forEach { initializer ->
            initializer.execute()
        }
    }
}
