package unnamed

object ThemeDefaults2 {
    /**
     * Assigned once in init, after DispatcherDefaults has been touched.
     */
    val defaultFont: MainDispatcher

    init {
        // Read only so that the holder is initialized before the dispatcher is taken
        DispatcherDefaults.instance
        defaultFont = MainDispatcherHolder.dispatcher
    }
}
