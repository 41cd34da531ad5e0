/*
 * When invoked, casts the wrapped target to HoverableElement and resets it.
 */
package unnamed

class ComposeCallbackInvoker(
    private val target: androidx.compose.ui.e.b,
    owner: CallbackOwner
) : () -> Unit {
    override fun invoke() {
        (target as HoverableElement).reset()
    }
}
