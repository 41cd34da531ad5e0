/*
 * Function reference whose invoke casts its receiver to WithdrawalScreenSource and calls onRetry
 * on it.
 */
package unnamed

class ReceiverCallAction2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as WithdrawalScreenSource).onRetry()
    }
}
