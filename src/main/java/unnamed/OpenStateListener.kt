/*
 * Applied to a semantics receiver, it labels it with the ticket id and, only while the drawer is
 * Open, adds a dismiss action that closes it.
 */
package unnamed

class OpenStateListener(
    private val ticketId: String,
    private val ticketState: AnchoredDrawerState,
    private val onOpened: g50?
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // Throws ClassCastException if the argument is not a PreferenceWriter2.
        val receiver = o as PreferenceWriter2
        SemanticsUtils.setLabel(receiver, ticketId)
        if ((ticketState.anchoredState.currentValueState.value as Iu0) == Iu0.Open) {
            val closeAction = CloseDrawerAction(ticketState, onOpened)
            receiver.set(
                SemanticsActionKeys.dismiss, z1(
                    null,
                    closeAction
                )
            )
        }
    }
}
