/*
 * Binds a row index to onEvent, so a switch change sends Toggle with that index and the new
 * checked value.
 */
package unnamed

class ToggleEventLambda(
    private val index: Int,
    private val onEvent: (NotificationsEnableEvent) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onEvent(NotificationsEnableEvent.Toggle(index, checked))
    }
}
