/*
 * A bound property reference whose get reads value from its receiver, which must be a ValueHolder
 * or the cast throws.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

class ReceiverPropertyReference(
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        return (receiver as ValueHolder).value
    }
}
