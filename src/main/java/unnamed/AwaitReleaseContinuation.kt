/*
 * Stores the resumed result, sets the sign bit of state, and re-enters owner.G.
 */
package unnamed

class AwaitReleaseContinuation(
    val owner: a52,
    continuation: n50?
) : n50(continuation) {
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return owner.G(this)
    }
}
