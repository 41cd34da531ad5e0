package unnamed

/**
 * Handler node that passes the cause it is invoked with on to [handler].
 */
public class OnCancelHandler(
    public val handler: (Throwable?) -> Unit
) : CancelHandlerBase() {

    override val isImmediate: Boolean
        get() = false

    override fun onCancel(cause: Throwable?) {
        // The cause is passed through unchanged, including null.
        handler(cause)
    }

}
