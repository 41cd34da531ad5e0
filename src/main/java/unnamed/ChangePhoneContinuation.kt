/*
 * Continuation for a suspended changePhone call: resuming stores the result, marks the label and
 * calls changePhone again with this object, so the suspended call picks up from the saved fields.
 */
package unnamed

class ChangePhoneContinuation(
    val repository: AccountRepositoryImpl,
    continuation: InterceptedContinuation?
) : InterceptedContinuation(continuation) {
    public lateinit var savedRepository: AccountRepositoryImpl

    public var phone: ValueWithStatus? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result

        // Flags the continuation as resumed before re-entering changePhone.
        label = label or Int.MIN_VALUE

        // Phone and code are passed as null because the saved state travels in this continuation.
        return repository.changePhone(
            phone = null,
            code = null,
            continuation = this
        )
    }
}
