package unnamed

class WrappedException : BaseException {
    /**
     * Creates the exception with the given message.
     *
     * @param message
     * the message passed to the constructor.
     */
    constructor(message: String) : super(message)

    companion object {
        // Serialization version id; changing it stops instances serialized under the old value
        // from being read back.
        const val serialVersionUID: Long = 1
    }
}
