/*
 * Continuation that records the value it resumes with, then calls repository.findByRequest again
 * with a null first argument and itself.
 */
package unnamed

internal class GetP2pTransactionsContinuation(
    private val repository: ApiCaller,
    completion: InterceptedContinuation?
) : InterceptedContinuation(completion) {
    var repositoryRef: ApiCaller? = null
    var request: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label on each resume and keeps its other bits.
        this.label = label or Int.MIN_VALUE
        return repository.findByRequest(null, this)
    }
}
