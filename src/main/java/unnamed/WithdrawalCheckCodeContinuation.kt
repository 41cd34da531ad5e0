/*
 * Keeps the suspended state of repository.withdrawalCheckCode: the saved repository, the saved
 * value, the result and the label persist between suspensions, and invokeSuspend re-enters that
 * method with this object when it resumes.
 */
package unnamed

@gk0(c = "com.belvirel.bundle.data.network.repository.WithdrawalRepositoryImpl", f = "WithdrawalRepository.kt", l = [125], m = "withdrawalCheckCode")
class WithdrawalCheckCodeContinuation(
    @JvmField val repository: WithdrawalRepositoryImpl,
    continuation: InterceptedContinuation?
) : InterceptedContinuation(continuation) {
    @JvmField
    var savedRepository: WithdrawalRepositoryImpl? = null

    @JvmField
    var savedValue: ValueWithStatus? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Re-enters withdrawalCheckCode with null as its first argument and this object, so the
        // saved fields carry the call's state across the resume.
        label = label or Int.MIN_VALUE
        return repository.withdrawalCheckCode(null, this)
    }
}
