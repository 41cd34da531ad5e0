package unnamed

import androidx.compose.runtime.MutableState

class ReceiverValueProperty(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : aE1(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        // A null or non-MutableState receiver makes this cast throw.
        return (receiver as MutableState).value
    }
}
