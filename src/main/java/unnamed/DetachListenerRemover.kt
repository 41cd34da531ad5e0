package unnamed

/**
 * Removes the attach-state listener and the pooling container listener from [view].
 */
class DetachListenerRemover(
    private val view: ComposeHostView,
    private val onViewDetachedFromWindowListener: ViewAttachListener,
    private val callback: ViewCallback,
) : () -> Unit {
    /**
     * Undoes both registrations on one call, so neither listener outlives this removal.
     */
    override fun invoke() {
        view.removeOnAttachStateChangeListener(onViewDetachedFromWindowListener)
        view.poolingContainer.listeners.remove(callback)
    }
}
