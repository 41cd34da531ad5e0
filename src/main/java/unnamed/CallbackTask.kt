/*
 * Runs the stored callback with this task as its scope argument.
 */
package unnamed

class CallbackTask(val callback: (CancelableScope) -> Unit, young: Boolean) : CancelableScope(young) {
    
    override fun run() {
        callback(this)
    }
}
