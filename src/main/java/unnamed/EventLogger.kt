/*
 * Sends events to EventStore in one batch per call, either for a single key or for every entry of
 * a ClearCacheHelper. Both methods lock this object, do nothing while CrashShield lists this
 * class, and pass any Throwable to CrashShield instead of throwing it.
 */
package unnamed

object EventLogger {
    @JvmStatic
    @Synchronized
    fun logEvent(key: KeyName?, state: EventParams) {
        if (CrashShield.serviceHolder.contains(EventLogger::class.java)) {
            return
        }

        try {
            val events = EventStore.create()
            events.addEntries(key, state.getValues())
            EventStore.send(events)
        } catch (e: Throwable) {
            CrashShield.report(EventLogger::class.java, e)
        }
    }

    @JvmStatic
    @Synchronized
    fun logEvents(collection: ClearCacheHelper) {
        if (CrashShield.serviceHolder.contains(EventLogger::class.java)) {
            return
        }

        try {
            val events = EventStore.create()

            // Only each read is locked, not the loop. If a value is missing at lookup, the throw
            // below is reported and nothing is sent.
            val keys = synchronized(collection) { collection.events.keys }
            for (key in keys) {
                val state = synchronized(collection) { collection.events[key] }
                    ?: throw IllegalStateException("Required value was null.")
                events.addEntries(key, state.getValues())
            }

            EventStore.send(events)
        } catch (e: Throwable) {
            CrashShield.report(EventLogger::class.java, e)
        }
    }
}
