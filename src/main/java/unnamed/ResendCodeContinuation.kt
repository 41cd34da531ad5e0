/*
 * Suspended state for fetchByKey: each resumption records the result, sets the label's sign bit,
 * and calls fetchByKey again with a null key.
 */
package unnamed

class ResendCodeContinuation(
    val repository: NetworkRepository,
    completion: InterceptedContinuation<Any?>?
): InterceptedContinuation<Any?>(completion) {
    var owner: NetworkRepository? = null
    var pending: ResendState? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return repository.fetchByKey(key = null, this)
    }
}
