package unnamed

/**
 * Two suspending setters, each taking a boolean flag.
 */
interface SuspendToggle {

    /**
     * Both setters suspend, so they must be called from a coroutine.
     */
    suspend fun setEnabledAsync(enabled: Boolean)

    suspend fun setVisibleAsync(isVisible: Boolean)
}
