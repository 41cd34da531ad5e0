package unnamed

internal class ChangeEmailConfirmContinuation(
    private val repository: AccountRepositoryImpl,
    completion: BaseContinuation,
) : BaseContinuation(completion) {

    var savedRepository: AccountRepositoryImpl? = null
    var savedValue: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0

    /**
     * Stores the resumed result, then re-enters changeEmailConfirm with this continuation so it
     * resumes from label.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the call as resumed for the state machine
        this.label = label or Int.MIN_VALUE
        return repository.changeEmailConfirm(null, this)
    }
}
