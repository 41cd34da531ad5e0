/*
 * Holds the state of a suspended ItemListLoader.load call; on resumption it stores the incoming
 * result and calls load again, passing this frame as its continuation.
 */
package unnamed

@SuspendDebugInfo(
    c = "com.example.basewhitelist.domain.usecase.CheckCodeWhitelistManagementUseCase",
    f = "CheckCodeWhitelistManagementUseCase.kt",
    l = [22, 25, 26, 30],
    m = "factory"
)
class CheckCodeContinuation2(
    val handler: ItemListLoader,
    completion: ContinuationFrame?
) : ContinuationFrame(completion) {

    var owner: ItemListLoader? = null
    var collector: ValueCollector<*>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the top bit is set and the lower bits stay, so label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return handler.load(null, null, this)
    }

}
