/*
 * Function reference that casts its bound receiver to OverviewNavigator and calls navigate.
 */
package unnamed

internal class ReceiverMethodRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as OverviewNavigator).navigate()
    }
}
