/*
 * Suspended state for the use case's factory call, which is a saved use case, a saved request and
 * a label. Resuming stores the result, sets the label's sign bit and calls factory again with this
 * continuation.
 */
package unnamed

class FactoryContinuation3(
    val useCase: CreateStakingUnfreezeRequestUseCase,
    completion: InterceptedContinuation?
) : InterceptedContinuation(completion) {

    var savedUseCase: CreateStakingUnfreezeRequestUseCase? = null
    var savedRequest: RequestScope? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return useCase.factory(null, null, this)
    }
}
