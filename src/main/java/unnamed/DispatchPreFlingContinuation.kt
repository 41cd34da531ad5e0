/*
 * Holds a suspended pre-fling call: on resume it stores the result, sets the sign bit of label and
 * calls dispatchPreFling again with zero velocity.
 */
package unnamed

internal class DispatchPreFlingContinuation(
    private val dispatcher: NestedScrollDispatcher,
    completion: Continuation3?,
) : Continuation3(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return dispatcher.dispatchPreFling(
            available = Velocity.Zero,
            this,
        )
    }
}
