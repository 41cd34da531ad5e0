package unnamed

/** Callback that ignores its argument. */
object IgnoreCallback : (at2) -> Unit {
    /**
     * Empty body: any item passed in is dropped.
     */
    override fun invoke(item: at2) {
    }
}
