/*
 * Continuation for ConfirmPayoutTokenUseCase.factory. On resumption, invokeSuspend stores the
 * delivered value in request, flags label and calls factory again with two nulls and itself.
 */
package unnamed

class FactoryContinuation(
    tokenUseCase: ConfirmPayoutTokenUseCase,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var savedUseCase: ConfirmPayoutTokenUseCase? = null
    var savedHeaders: RequestHeaders? = null
    var request: Any? = null
    val tokenUseCase: ConfirmPayoutTokenUseCase
    var label = 0

    init {
        this.tokenUseCase = tokenUseCase
    }

    override fun invokeSuspend(value: Any?): Any? {
        request = value
        // Marks the call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return tokenUseCase.factory(null, null, this)
    }
}
