/*
 * Holds the suspended state for repository.performLoad: on resume it stores the result, sets the
 * sign bit of stateLabel and calls performLoad again.
 */
package unnamed

class BalanceLoadContinuation(
    val repository: OverviewBalanceRepositoryImpl, completionx: InterceptedContinuation?
) :
    InterceptedContinuation(completionx) {
    var result: Any? = null
    var stateLabel = 0
    var owner: ValueWithStatus<*>? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        stateLabel = stateLabel or Integer.MIN_VALUE
        return repository.performLoad(this)
    }
}
