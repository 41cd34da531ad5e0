/*
 * Turns a DataStore of Preferences into a cold flow of one preference's value. Each collect builds
 * a new chain: the data store's data flow is wrapped in PrefValueMappedFlow, whose collector
 * receives every Preferences snapshot, looks up prefKey, and emits that value downstream. A
 * snapshot that lacks the key emits null, and equal consecutive values are emitted again because
 * nothing filters them. Collection ends only when the data store's flow ends or the collector is
 * cancelled.
 */
package unnamed

class PrefValueFlow<T>(
    private val dataStore: DataStoreHolder<Preferences>,
    private val prefKey: Preferences.Key<T>
) : Flow<T?> {

    private val flow: Flow<T?> = FlowUtils.wrap(PrefValueDefaultFlow(dataStore.data))

    // Each collection maps a fresh read of the data store.
    override suspend fun collect(collector: FlowCollector<T?>) =
        FlowUtils.wrap(PrefValueMappedFlow(dataStore.data)).collect(collector)

    /**
     * Inner so that its collector can read the enclosing prefKey; it is created once per collect
     * call.
     */
    private inner class PrefValueMappedFlow(
        private val flow: Flow<Preferences>
    ) : Flow<T?> {

        override suspend fun collect(collector: FlowCollector<T?>) =
            flow.collect(PrefValueMapCollector(collector))

        inner class PrefValueMapCollector(
            private val collector: FlowCollector<T?>
        ) : FlowCollector<Preferences> {

            // Preferences.get returns null when the key is absent, which is why the flow's element
            // type is nullable.
            override suspend fun emit(value: Preferences) {
                collector.emit(
                    value.get(prefKey)
                )
            }
        }
    }

    private inner class PrefValueDefaultFlow(
        private val flow: Flow<Preferences>
    ): Flow<T?> {

        override suspend fun collect(collector: FlowCollector<T?>) =
            flow.collect(PrefValueDefaultCollector(collector))

        inner class PrefValueDefaultCollector(
            private val collector: FlowCollector<T?>
        ): FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                collector.emit(
                    value.get(prefKey)
                )
            }
        }
    }
}
