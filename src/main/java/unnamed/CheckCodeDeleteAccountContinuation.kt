/*
 * Holds the suspended state of the repository's checkCodeDeleteAccount call. When resumed, it
 * stores the incoming value, sets the sign bit of label, and re-enters that method with null and
 * itself.
 */
package unnamed

public class CheckCodeDeleteAccountContinuation(
    public val repository: AccountRepositoryImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    public var repositoryRef: AccountRepositoryImpl? = null
    public var ownerRef: ValueWithStatus? = null
    public var result: Any? = null
    public var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Marks the state machine as being resumed
        label = label or Int.MIN_VALUE
        return repository.checkCodeDeleteAccount(null, this)
    }
}
