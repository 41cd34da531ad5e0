package unnamed

/**
 * Registers the state provider of [lifecycleOwner] under [key] with a registry once attached,
 * and stops observing the lifecycle when it is destroyed.
 *
 * @property attached Indicates whether this observer has been attached.
 */
class LifecycleBinding(
    @JvmField val key: String,
    @JvmField val lifecycleOwner: SavedValues
) : LifecycleListener, AutoCloseable {

    @JvmField
    var attached: Boolean = false

    /**
     * Called when an owner state changes.
     *
     * @param source The owner of state change.
     * @param event The event that changed the state.
     */
    override fun onStateChanged(source: LifecycleProvider, event: LifecycleHost.Event) {
        // Only ON_DESTROY is handled. Clearing attached lets attach succeed again afterwards, and
        // removing the observer stops further callbacks.
        if (event == LifecycleHost.Event.ON_DESTROY) {
            attached = false
            source.getLifecycle().removeObserver(this)
        }
    }

    /**
     * Does nothing.
     */
    override fun close() {}

    /**
     * Observes [lifecycle] and registers the state provider under [key] in [registry].
     *
     * @param lifecycle The [LifecycleHost] to observe.
     * @param registry The [StateRegistry] to register the state provider with.
     * @throws IllegalStateException if already attached.
     */
     fun attach(lifecycle: LifecycleHost, registry: StateRegistry) {
        if (attached) {
            throw IllegalStateException("Already attached to lifecycleOwner")
        }
        attached = true
        lifecycle.addObserver(this)
        // The registered provider comes from lifecycleOwner's saved state, not from the observed
        // lifecycle. Registering the same key twice depends on the registry's rules.
        val state = lifecycleOwner.savedState.provider
        registry.registerProvider(key, state)
    }
}
