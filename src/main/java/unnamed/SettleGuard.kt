/*
 * Guards a timed action. Each check first requires the supplied node, if one is present, to be
 * attached, and then asks the lock state about a selection at timestamp.
 */
package unnamed

class SettleGuard(
    private val node: Supplier2,
    private val state: LockState,
    private val timestamp: Long
) : TimedActionCallback {

    /**
     * No node means accept; a detached node means reject; otherwise the state is confirmed only
     * when a selection exists.
     */
    override fun accept(up: Long, ls: DragAdjustment): Boolean {
        val de = node()
        if (de != null) {
            if (!de.isAttached) return false
            return if (StateChecks.hasSelection(state, timestamp)) {
                state.confirm()
                true
            } else {
                false
            }
        }
        return true
    }

    /**
     * Unlike accept, this refreshes the state before the check and returns false when there is no
     * node.
     */
    override fun reject(up: Long, ls: DragAdjustment): Boolean {
        val de = node()
        if (de != null) {
            if (!de.isAttached) return false
            state.refresh()
            return StateChecks.hasSelection(state, timestamp)
        }
        return false
    }

    override fun clear() {
        state.clear()
    }
}
