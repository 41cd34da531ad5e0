package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to a no-argument action on the receiver.
class ReceiverActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * The receiver must be an ActionHandler, or the cast throws.
     */
    override fun invoke() {
        (receiver as ActionHandler).handleAction()
    }
}
