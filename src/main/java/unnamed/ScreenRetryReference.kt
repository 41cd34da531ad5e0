package unnamed

/**
 * A bound function reference that invokes the receiver's retry callback.
 */
class ScreenRetryReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : WN0(arity, receiver, owner, name, signature, flags), () -> Any {

    /**
     * A receiver that is not a RetryHost throws ClassCastException here.
     */
    override fun invoke(): Any {
        (receiver as RetryHost).onRetry()
        return Unit
    }
}
