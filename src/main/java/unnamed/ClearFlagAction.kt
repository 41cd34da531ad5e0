/*
 * When invoked, marks the wrapped animation state as not running.
 */
package unnamed

class ClearFlagAction(
    private val target: AnimationState2<Any, Any>
) : Callback {
    override fun invoke() {
        target.isRunning = false
    }
}
