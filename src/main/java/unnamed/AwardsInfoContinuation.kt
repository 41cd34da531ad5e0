/*
 * Continuation state for a suspended ServiceExecutor.execute call: invokeSuspend stores the
 * resumed result, sets label's top bit and calls execute again with itself.
 */
package unnamed

class AwardsInfoContinuation(
    private val outerRepository: ServiceExecutor,
    continuation: InterceptedContinuation?,
) : InterceptedContinuation(
    continuation,
) {

    var repository: ServiceExecutor? = null
    var invoice: ServiceHolder? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE

        return outerRepository.execute(this)
    }
}
