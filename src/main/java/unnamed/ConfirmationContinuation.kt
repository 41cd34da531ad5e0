/*
 * Continuation state for AuthorizationRepositoryImpl.confirmation. Each resume stores the result,
 * flags the label and re-enters confirmation with this object so it continues where it suspended.
 */
package unnamed

class ConfirmationContinuation(
    val repository: AuthorizationRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var previous: AuthorizationRepositoryImpl? = null
    var request: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // The sign bit marks the continuation as resumed.
        label = label or Int.MIN_VALUE
        return repository.confirmation(null, this)
    }
}
