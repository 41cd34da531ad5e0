/*
 * Keeps suspension state for SendTravelRuleDetailsUseCase.factory. On resume, invokeSuspend stores
 * the result, sets the sign bit of label and calls factory again with null arguments and this
 * object.
 */
package unnamed

/**
 * Continuation of [SendTravelRuleDetailsUseCase.factory].
 */
internal class FactoryContinuation2(
    private val handler: SendTravelRuleDetailsUseCase,
    completion: n50,
) : n50(completion) {
    var savedValue: Any? = null
    var savedDetails: Any? = null
    var savedSuccess: Result2.Success<*>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return handler.factory(null, null, this)
    }
}
