/*
 * Forwards a Branch.Event to the optional callback for its subtype (state, data or error change),
 * with the event as receiver; a null callback or any other event type leads to no call.
 */
package unnamed

class BranchCallbackDispatcher(
    val onStateChanged: (Branch.Event.StateChange.() -> Unit)?,
    val onDataChanged: (Branch.Event.DataChange.() -> Unit)?,
    val onErrorChanged: (Branch.Event.ErrorChange.() -> Unit)?
) : (Branch.Event) -> Unit {
    override fun invoke(state: Branch.Event) {
        if (state is Branch.Event.StateChange) {
            onStateChanged?.invoke(state)
        } else if (state is Branch.Event.DataChange) {
            onDataChanged?.invoke(state)
        } else if (state is Branch.Event.ErrorChange) {
            onErrorChanged?.invoke(state)
        } else {
            val isIdle = state is Branch.Event.Idle
        }
    }
}
