/*
 * Each call goes through create, which makes a fresh instance holding the flag, and then through
 * invokeSuspend, which finishes in one pass without suspending.
 */
package unnamed

// Copies each collected readiness flag into the view model's UI state.
class SubscribeIsReadyContinuation(
    completion: ContinuationHandle<Any?>?,
    private val owner: WithdrawalFormViewModel
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    var isReady: Boolean = false

    override fun create(value: Any?, completion: ContinuationHandle<*>): ContinuationHandle<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = SubscribeIsReadyContinuation(completion as ContinuationHandle<Any?>, owner)
        // The flag is stored on the new instance rather than on this one, so overlapping calls
        // keep separate values.
        continuation.isReady = value as Boolean
        @Suppress("UNCHECKED_CAST")
        return continuation as ContinuationHandle<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Boolean, p2 as ContinuationHandle<*>) as SubscribeIsReadyContinuation)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failure passed in as the result is thrown here before the state is touched.
        ExceptionWrappers.unwrapAndThrow(result)
        val isReady = this.isReady
        val stateFlow = owner.state
        // compareAndSet fails if another writer changed the state after it was read; the loop then
        // reads it again and retries, so that writer's other fields are not overwritten.
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, (current as WithdrawalUiState).copy(isReady = isReady))) {
                return Unit
            }
        }
    }
}
