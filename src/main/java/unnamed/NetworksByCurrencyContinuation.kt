/*
 * On resumption, saves the result, sets label's top bit while keeping its lower bits, and re-calls
 * getNetworksByCurrency with null arguments and itself as the continuation.
 */
package unnamed

internal class NetworksByCurrencyContinuation(
    private val repository: NetworksRepositoryImpl,
    completion: SuspendContinuation?
) : SuspendContinuation(completion) {
    var networksRepository: NetworksRepositoryImpl? = null
    var currency: ValueWithStatus<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return repository.getNetworksByCurrency(null, null, null, null, this)
    }
}
