/*
 * Suspension frame for the getSupportsTicketsPaginated call: when resumed, it saves the result and
 * calls that method again with null and itself.
 */
package unnamed

@gk0(c = "com.belvirel.bundle.data.network.repository.SupportRepositoryImpl", f = "SupportRepository.kt", l = [98], m = "getSupportsTicketsPaginated")
class SupportTicketsPaginatedContinuation(
    val repository: PushRepository,
    completion: n50?
) : n50(completion) {
    var stakingRepoRef: PushRepository? = null
    var queryParams: ValueWithStatus<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits.
        this.label = this.label or Int.MIN_VALUE
        return repository.getSupportsTicketsPaginated(null, this)
    }
}
