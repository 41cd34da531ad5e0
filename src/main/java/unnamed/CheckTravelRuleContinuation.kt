/*
 * Resumes WithdrawalResultViewModel.checkTravelRule by storing the incoming result and then
 * calling that method again with itself as the continuation.
 */
package unnamed

class CheckTravelRuleContinuation(
    private val owner: WithdrawalResultViewModel,
    continuation: InterceptedContinuation?
) : InterceptedContinuation(continuation) {
    var viewModel: WithdrawalResultViewModel? = null
    var savedText: String? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits.
        this.label = this.label or Int.MIN_VALUE
        return WithdrawalResultViewModel.checkTravelRule(owner, null, this)
    }
}
