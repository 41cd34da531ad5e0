/*
 * Continuation object that stores the latest resumed result and state fields, then re-enters
 * fetchById on the repository with itself.
 */
package unnamed

class SetCurrencyContinuation(
    @JvmField val repository: NetworkApiImpl,
    continuation: InterceptedContinuation?
) : InterceptedContinuation(continuation) {
    @JvmField var cont: NetworkApiImpl? = null
    @JvmField var cont2: ValueWithStatus? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label, leaving the lower bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return repository.fetchById(null, this)
    }
}
