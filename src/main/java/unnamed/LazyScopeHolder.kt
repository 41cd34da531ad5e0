/*
 * Computes the scope for ownerModule lazily through storageManager.d and returns that single
 * cached value from getScope, whatever module is requested.
 */
package unnamed

class LazyScopeHolder<T : gt1>(
    val module: Q,
    storageManager: uJ2,
    val computation: (Wb1) -> T,
    val ownerModule: Wb1
) {
    companion object

    private val scopeForOwnerModule: T by storageManager.d { computation(ownerModule) }

    fun getScope(requestedModule: Wb1): T {
        // The values read here are not used
        up0.a_4
        rp0.d(module)
        return scopeForOwnerModule
    }
}
