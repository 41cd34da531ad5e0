/*
 * Continuation state for DataStoreImpl.incrementCollector that keeps the spilled store, the lock
 * and the resume result. Each resume sets the sign bit of label and calls incrementCollector again
 * with itself.
 */
package unnamed

class IncrementCollectorContinuation(
    @JvmField val dataStore: DataStoreImpl<Any?>,
    completion: n50,
) : n50(completion) {
    @JvmField
    var spilledStore: DataStoreImpl<*>? = null

    @JvmField
    var spilledLock: DE1? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the suspend function.
        label = label or Int.MIN_VALUE
        return DataStoreImpl.incrementCollector(dataStore, this)
    }
}
