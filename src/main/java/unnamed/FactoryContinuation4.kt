/*
 * Resumption state for useCase.execute: invokeSuspend stores the result, sets the sign bit of
 * labelState and calls execute again with this object.
 */
package unnamed

class FactoryContinuation4(
    val useCase: CallExecutor,
    completion: InterceptedContinuation?,
) : InterceptedContinuation(completion) {
    var owner: CallExecutor? = null
    var collector: FlowCollector<*>? = null
    var result: Any? = null
    var labelState: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.labelState = this.labelState or Int.MIN_VALUE
        return useCase.execute(null, null, this)
    }
}
