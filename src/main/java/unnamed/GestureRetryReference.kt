/*
 * Bound function reference: invoking it casts the receiver to OverviewNavigator and calls r(),
 * returning Unit.
 */
package unnamed

internal class GestureRetryReference(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, ownerClass, name, signature, flags), ResultSupplier<Unit> {
    override fun invoke() {
        (this.receiver as OverviewNavigator).r()
    }
}
