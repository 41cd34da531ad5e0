package unnamed

/**
 * () -> Unit wrapping a receiver method
 */
class ReceiverInvokeAdapter(
    private val receiver: ActionTarget,
) : () -> Unit {

    /**
     * Lets onAction be passed where a no-argument callback is expected.
     */
    override fun invoke() {
        receiver.onAction()
    }
}
