/*
 * Text input handler that forwards each entered string to its InputHost. The string is wrapped in
 * an InputResult with false and the stored title, then submitted under screenResultMessageKey.
 */
package unnamed

class MessageDialogAction(
    screen: InputHost,
    screenResultMessageKey: String,
    screenTitle: InputTitle
) : TextInputHandler(5) {
    val screen: InputHost

    val screenResultMessageKey: String

    val screenTitle: InputTitle

    init {
        this.screen = screen
        this.screenResultMessageKey = screenResultMessageKey
        this.screenTitle = screenTitle
    }

    /**
     * The parent handler is looked up through the host's owner on each call.
     */
    override fun getParent(): TextInputHandler = screen.owner.inputHandler

    override fun onValueEntered(s: String) {
        val value = InputResult(s, false, screenTitle)
        screen.submit(value, screenResultMessageKey)
    }
}
