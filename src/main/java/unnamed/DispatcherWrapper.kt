package unnamed

/**
 * Dispatches through [dispatcher] under the name [description]; delays go to the dispatcher when it
 * supports them and to the default delay otherwise.
 */
class DispatcherWrapper(
    val dispatcher: N80,
    val description: String
) : N80(), ym0 {
    /**
     * Chosen once, at construction. If dispatcher does not implement ym0, both delay methods, F
     * and W, go to hl0.a instead.
     */
    val delegate: ym0 = dispatcher as? ym0 ?: hl0.a

    override fun F(timeMillis: Long, block: Runnable, context: I80): ms0 =
        delegate.F(timeMillis, block, context)

    override fun W(timeMillis: Long, continuation: sM) {
        delegate.W(timeMillis, continuation)
    }

    /**
     * Only the description is returned; the wrapped dispatcher does not show.
     */
    override fun toString(): String {
        return description
    }

    /**
     * Dispatch calls v0, w0 and x0 always go to dispatcher and never to delegate.
     */
    override fun v0(context: I80, runnable: Runnable) {
        dispatcher.v0(context, runnable)
    }

    override fun w0(context: I80, runnable: Runnable) {
        dispatcher.w0(context, runnable)
    }

    override fun x0(context: I80): Boolean {
        return dispatcher.x0(context)
    }
}
