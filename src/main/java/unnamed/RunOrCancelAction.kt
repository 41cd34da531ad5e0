/*
 * Checks a flow when invoked: an inactive flow notifies the callback, and an active one has its
 * pending job cancelled unless keepAlive is set.
 */
package unnamed

import kotlin.jvm.functions.Function0

class RunOrCancelAction(val flow: FlowHolder, val callback: ConfirmationListener, val keepAlive: Boolean) : Function0<Boolean> {
    override fun invoke(): Boolean {
        if (!flow.isActive()) {
            callback.onInactive()
        } else if (!keepAlive) {
            flow.pendingJob?.cancel()
        }
        // Every branch returns true.
        return true
    }
}
