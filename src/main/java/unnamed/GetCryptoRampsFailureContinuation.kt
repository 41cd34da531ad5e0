/*
 * Coroutine body that handles each crypto-ramp loading state for ReceiveViewModel. create puts the
 * emitted state into a fresh instance and invoke runs it. invokeSuspend shows an unhandled
 * failure's error text and ignores loading and success states.
 */
package unnamed

class GetCryptoRampsFailureContinuation(
    completion: Continuation<Unit>?,
    private val viewModel: ReceiveViewModel
) : SuspendLambda(2, completion), Function2<Resource.ResourceState<List<CryptoRampModel>, *>, Continuation<Unit>, Any?> {

    private var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = GetCryptoRampsFailureContinuation(completion as Continuation<Unit>?, viewModel)
        // The emitted state is kept here because invokeSuspend receives only the resume value.
        cont.result = value
        return cont
    }

    override fun invoke(p1: Resource.ResourceState<List<CryptoRampModel>, *>, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as GetCryptoRampsFailureContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Rethrows a failure carried in the resume value before the state is read.
        ExceptionWrappers.unwrapAndThrow(result)
        val state = this.result as Resource.ResourceState<List<CryptoRampModel>, *>

        // Loading and Success do nothing; any state other than Failure throws NoWhenBranchMatchedException.
        if (state !is Resource.ResourceState.Loading && state !is Resource.ResourceState.ResourceSuccess) {
            if (state is Resource.ResourceState.Failure) {

                // Failures already marked handled are skipped, so their message is not shown
                // again.
                if (!state.isHandled) {
                    val errorMessage = StringValues.textOrEmpty(state.error as String)
                    viewModel.showMessage(errorMessage)

                    // Retries until compare-and-set wins against concurrent writers, replacing the
                    // state with a copy of itself.
                    while (true) {
                        val currentState = viewModel.state
                        val oldValue = currentState.value
                        if (currentState.compareAndSet(oldValue, oldValue.copy())) {
                            break
                        }
                    }
                }
                return Unit
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }
}
