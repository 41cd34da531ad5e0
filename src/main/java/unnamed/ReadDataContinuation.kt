/*
 * Loads stored data into dataHolder and then records the store's version; a CorruptionException
 * from either step passes the current data to handleCorruption with true, and its result becomes
 * the version.
 */
package unnamed

class ReadDataContinuation<T> constructor(
    val dataHolder: DataHolder<T>,
    val serializerHolder: SerializerHolder<T>,
    val versionHolder: VersionHolder
) {
    suspend operator fun invoke() {
        try {
            dataHolder.value = serializerHolder.read()
            versionHolder.value = serializerHolder.store().getVersion()
        } catch (ex: CorruptionException) {
            val curData = dataHolder.value
            versionHolder.value = serializerHolder.handleCorruption(curData, true)
        }
    }
}
