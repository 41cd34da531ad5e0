/*
 * Reports an owner's activity to one listener. While holding registry.lock, so the check and the
 * call run as one step against other holders of that lock, it calls onActive with the owner if
 * owner.isActive(), and onInactive otherwise.
 */
package unnamed

class ListenerNotifier(
    private val registry: ObserverRegistry,
    private val listener: StateObserver
) : Function1<ObserverOwner, Unit> {

    override fun invoke(target: ObserverOwner) {
        val owner: ObserverOwner = target
        val lock: Any = registry.lock
        val currentRegistry = registry
        synchronized(lock) {
            val shouldPerform: Boolean = owner.isActive()
            if (shouldPerform) {
                currentRegistry.callbacks.onActive(
                    observer = listener,
                    owner = owner
                )
            } else {
                currentRegistry.callbacks.onInactive(
                    observer = listener
                )
            }
        }
    }

}
