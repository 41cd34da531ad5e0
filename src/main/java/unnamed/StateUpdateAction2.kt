/*
 * Callback that copies new saver settings into a StateRecord. If the subscription or key changed
 * while a handle exists, it cancels and clears that handle and notifies the record.
 */
package unnamed

class StateUpdateAction2(
    val state: StateRecord<Any?>,
    val serializer: StateSaver<Any?, out Any?>,
    val scope: Subscription,
    val key: String,
    val value: Any?,
    val args: Array<Any?>,
) : Callback {
    override fun invoke() {
        var changed = false
        if (state.subscription !== scope) {
            state.subscription = scope
            changed = true
        }
        if (state.key != key) {
            state.key = key
            changed = true
        }

        // These three are always overwritten, but only subscription or key changes count as a
        // change.
        state.serializer = serializer
        state.value = value
        state.args = args
        val handle = state.handle
        if (handle != null && changed) {
            handle.cancel()
            state.handle = null
            state.notifyChanged()
        }
    }
}
