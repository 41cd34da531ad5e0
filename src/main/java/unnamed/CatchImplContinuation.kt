/*
 * Stores each resumed result, sets the label's sign bit, and re-enters FlowUtils.catchImpl,
 * passing this object as its continuation.
 */
package unnamed

class CatchImplContinuation<T>(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var collector: ValueRef? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return FlowUtils.catchImpl(null, null, this)
    }
}
