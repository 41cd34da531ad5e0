/*
 * A zero-argument function reference whose invoke calls refresh on the receiver it was bound to.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshAction2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>, name: String,
    signature: String,
    flags: Int
): FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), () -> Unit {
    /**
     * Throws ClassCastException if the bound receiver is not an OverviewNavigator.
     */
    override fun invoke() { (receiver as OverviewNavigator).refresh() }
}
