/*
 * Holds a scope and a config plus a fixed reducer and an HttpClient built on this holder.
 */
package unnamed

class StateHolder7<T>(
    val scope: ByteStore,
    val config: PreferencesFileSupplier
) {
    val reducer: (UU1, eG0) -> VersionedStore = TransactionReducer.instance
    val stateFlow: HttpClient<Any?> = HttpClient(OkioStoragePath(this))

    companion object {
        // The companion set and lock are shared by every instance.
        val instances = mutableSetOf<Any?>()
        val lock = TZ0(8)
    }
}
