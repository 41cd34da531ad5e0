/*
 * Bound function reference whose invoke casts the receiver to ProjectData and calls refresh on it.
 */
package unnamed

internal class ReceiverFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), ResultSupplier {

    override fun invoke(): Unit = (receiver as ProjectData).refresh()

}
