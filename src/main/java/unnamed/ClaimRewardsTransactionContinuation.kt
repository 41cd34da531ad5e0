/*
 * Suspension frame for the repository's claimRewardsTransaction call: when resumed, it saves the
 * result and calls that method again with itself as the continuation.
 */
package unnamed

@gk0(c = "com.belvirel.bundle.data.network.repository.StakingRepositoryImpl", f = "StakingRepository.kt", l = [186], m = "claimRewardsTransaction")
class ClaimRewardsTransactionContinuation(
    val repository: ApiClient,
    completion: n50?
) : n50(completion) {
    var stakingRepo: ApiClient? = null
    var transactionParams: ValueWithStatus<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits.
        this.label = this.label or Int.MIN_VALUE
        // The first argument is always null here; this object is passed as the continuation.
        return repository.claimRewardsTransaction(null, this)
    }
}
