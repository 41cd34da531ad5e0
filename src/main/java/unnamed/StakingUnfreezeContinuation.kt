/*
 * On resumption, saves the result, sets label's top bit while keeping its lower bits, and re-calls
 * createStakingUnfreezeCheckCode with a null argument and itself as the continuation.
 */
package unnamed

internal class StakingUnfreezeContinuation(
    private val repository: StakingRepositoryImpl,
    completion: SuspendContinuation?
) : SuspendContinuation(completion) {
    var stakingRepository: StakingRepositoryImpl? = null
    var code: ValueWithStatus<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return repository.createStakingUnfreezeCheckCode(null, this)
    }
}
