package unnamed

class WalletTransactionsFactoryContinuation(
    val useCase: GetWalletTransactionsUseCase,
    completion: Continuation3?
) : Continuation3(completion) {

    var repository: GetWalletTransactionsUseCase? = null
    var collector: ResultCollector<*>? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Saves the resume value, then re-enters factory with this continuation as the last
        // argument.
        this.result = result
        // Flags the call as resumed so factory continues from the saved state.
        state = state or Int.MIN_VALUE
        return useCase.factory(null, null, this)
    }
}
