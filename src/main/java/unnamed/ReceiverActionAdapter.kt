/*
 * Wraps a function reference as a no-argument action that casts its bound receiver to
 * PersonalNavigator and calls refresh on it.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReceiverActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), () -> Unit {
    override fun invoke() {
        (receiver as PersonalNavigator).refresh()
    }
}
