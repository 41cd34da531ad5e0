/*
 * A function reference that takes no arguments. Its invoke casts the bound receiver to
 * OverviewNavigator and calls close on it.
 */
package unnamed

class CloseFunctionReference2(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(
    arity,
    receiver,
    ownerClass,
    name,
    signature,
    flags
), () -> Unit {
    override fun invoke(): Unit = (this.receiver as OverviewNavigator).close()
}
