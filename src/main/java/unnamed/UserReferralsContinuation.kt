package unnamed

class UserReferralsContinuation(val repository: UserSettingsRepositoryImpl,
                                completion: Continuation3?) : Continuation3(completion) {
    var savedState: UserSettingsRepositoryImpl? = null
    var pendingFlow: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended state machine
        label = label or Int.MIN_VALUE
        // Re-enters getUserReferrals with this continuation, so it resumes from the saved label
        // instead of starting over.
        return repository.getUserReferrals(null, this)
    }
}
