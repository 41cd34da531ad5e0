package unnamed

class ReadDataOrHandleCorruption(
    val store: DataStoreImpl<Any?>,
    // Version used when the coordinator is not asked for it.
    val defaultValue: Int,
) : suspend (Boolean) -> VersionedData<Any?> {
    override suspend fun invoke(p1: Boolean): VersionedData<Any?> {
        val data = store.readDataOrDefault()
        val version = if (p1) store.coordinator.getVersion() else defaultValue
        // Null data is given hash 0.
        return VersionedData(data?.hashCode() ?: 0, version, data)
    }
}
