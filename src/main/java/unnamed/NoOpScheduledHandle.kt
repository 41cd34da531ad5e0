package unnamed

/**
 * A shared no-op handle.
 */
object NoOpScheduledHandle : ScheduledHandle {
    /**
     * Both calls do nothing, so repeated cancel or fire is harmless.
     */
    override fun cancel() = Unit
    override fun fire() = Unit
}
