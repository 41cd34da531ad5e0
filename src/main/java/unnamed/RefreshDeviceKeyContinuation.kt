/*
 * Holds the state of a suspended refreshDeviceKey call; resuming stores the result, sets the sign
 * bit of label, and re-enters refreshDeviceKey with itself.
 */
package unnamed

/** Continuation of [AccountRepositoryImpl.refreshDeviceKey]. */
class RefreshDeviceKeyContinuation(
    val repository: AccountRepositoryImpl,
    completion: Continuation3,
) : Continuation3(completion) {

    var requestHolder: AccountRepositoryImpl? = null
    var keyRequest: ServiceHolder? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = (label or Int.MIN_VALUE)
        return repository.refreshDeviceKey(null, this)
    }
}
