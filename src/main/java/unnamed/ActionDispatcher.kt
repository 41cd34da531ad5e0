/*
 * Sends a value by kind: 0 calls set and 1 calls write on a PreferenceWriter2 with the target
 * string, and any other kind passes an Hx event on to a CancelableHolder.
 */
package unnamed

class ActionDispatcher(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as PreferenceWriter2).set(target as String)
            1 -> (value as PreferenceWriter2).write(target as String)
            else -> {
                val e = value as Hx
                val holder = target as CancelableHolder
                // A non-null primary handler wins; otherwise the last enabled entry in
                // cancellables handles the event, and if there is none nothing runs.
                val dispatchTarget = holder.primary ?: holder.cancellables.asReversed().firstOrNull { it.isEnabled }
                dispatchTarget?.handle(e)
            }
        }
    }
}
