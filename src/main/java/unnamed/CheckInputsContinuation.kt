/*
 * Continuation that stores each resumed result, sets the sign bit of label while keeping its lower
 * bits, then re-enters useCase.invoke with itself.
 */
package unnamed

class CheckInputsContinuation(val useCase: CheckTravelRuleAdditionalInputsUseCase, completion: ContinuationImpl?): ContinuationImpl(completion)
{
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any?
    {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return useCase.invoke(this)
    }
}
