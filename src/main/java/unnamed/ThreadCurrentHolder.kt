/*
 * Gives each thread its own ThreadHolder. The first current() call on a thread creates a
 * ThreadHolderContext for that thread and caches it in a ThreadLocal, and later calls return the
 * cached instance.
 */
package unnamed

object ThreadCurrentHolder {
    val instanceHolder: ThreadLocal<ThreadHolder> =
        ThreadLocal<ThreadHolder>()

    fun current(): ThreadHolder {
        val result: ThreadLocal<ThreadHolder> =
            instanceHolder
        var future: ThreadHolder? = result.get()
        if (future == null) {
            future =
                ThreadHolderContext(
                    Thread.currentThread()
                )
            result.set(future)
        }
        return future!!
    }
}
