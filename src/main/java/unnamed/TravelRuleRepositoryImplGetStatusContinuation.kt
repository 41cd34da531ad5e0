/*
 * Holds the suspended state of getTravelRuleStatus on the given repository and re-enters that call
 * when resumed.
 */
package unnamed

internal class TravelRuleRepositoryImplGetStatusContinuation(val repository: TravelRuleRepositoryImpl, continuation: InterceptedContinuation) : InterceptedContinuation(continuation) {
    var impl: TravelRuleRepositoryImpl? = null
    var request: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        label = label or Int.MIN_VALUE
        // After storing the resumed value and setting the label's sign bit, the call is repeated
        // with a null request.
        return repository.getTravelRuleStatus(null, this)
    }
}
