/*
 * Resume state for useCase.factory: it stores the incoming result, sets the top bit of label, and
 * calls factory again with null arguments and itself as the continuation.
 */
package unnamed

class TransferFactoryContinuation(
    val useCase: FetchRateFunction,
    continuation: InterceptedContinuation?,
) : InterceptedContinuation(continuation) {
    var savedUseCase: FetchRateFunction? = null
    var savedStep: TransferStep? = null
    var savedState: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any {
        savedState = result
        label = label or Integer.MIN_VALUE

        return useCase.factory(null, null, this)
    }
}
