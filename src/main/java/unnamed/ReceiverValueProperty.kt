package unnamed

class ReceiverValueProperty(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : aE1(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        // A null or non-MutableValue receiver makes this cast throw.
        return (receiver as MutableValue).value
    }
}
