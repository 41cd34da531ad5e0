/*
 * Resumption state for repository.getTimeZones, holding the result and a label.
 */
package unnamed

internal class GetTimeZonesContinuation(
    @JvmField val repository: AccountRepositoryImpl,
    completion: InterceptedContinuation?
) : InterceptedContinuation(completion) {
    @JvmField var owner: AccountRepositoryImpl? = null
    @JvmField var savedContinuation: ValueWithStatus? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label, then re-enters getTimeZones with this object.
        this.label = this.label or Integer.MIN_VALUE
        return repository.getTimeZones(this)
    }
}
