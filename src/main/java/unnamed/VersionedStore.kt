/*
 * Exposes nullable minimum and current versions, an optional session, and two suspending callback
 * calls that return Any?.
 */
package unnamed

interface VersionedStore {
    fun getMinVersion(): Int?

    fun getVersion(): Int?

    suspend fun collectFlow(action: (Any) -> Unit): Any?

    suspend fun runWithCallback(block: (Any?, Any?) -> Unit): Any?

    fun getSession(): Session?
}
