/*
 * A no-argument function reference; invoking it calls onRetry on the bound receiver, which must be
 * a TradeNavigator.
 */
package unnamed

class ReceiverFunction0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Callback<Unit> {

    override fun invoke() {
        (receiver as TradeNavigator).onRetry()
    }
}
