/*
 * A bound function reference that casts its receiver to InactiveWatcher and calls onInactive only
 * when the target's current state equals ActivationState.Inactive. It returns Unit in every case.
 */
package unnamed

class InactiveStateCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceBase(
    arity,
    boundReceiver,
    owner,
    name,
    signature,
    flags,
), ResultSupplier {
    override operator fun invoke(): Any? {
        // Throws ClassCastException if the bound receiver is not an InactiveWatcher.
        val watcher = this.receiver as InactiveWatcher
        val state = watcher.target.currentState()
        val inactive = ActivationState.Inactive
        if (state == inactive) {
            watcher.onInactive.invoke()
        }
        return Unit
    }
}
