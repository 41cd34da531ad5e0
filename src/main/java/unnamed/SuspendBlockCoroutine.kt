/*
 * Runs a suspending block as a two-step state machine over a continuation. On the first resume it
 * rethrows any failure, then calls block with the receiver and itself as the continuation. The
 * second resume returns the block's result, and any later resume throws.
 */
package unnamed

class SuspendBlockCoroutine(
    completion: Continuation2<Any?>,
    val receiver: Continuation2<*>,
    val block: Function2<Any?, Any?, Any?>
) :
    RestrictedContinuation(completion) {
    var state: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        when (this.state) {
            0 -> {
                this.state = 1
                result.unwrapAndThrow()
                return (block as Function2<Any?, Any?, Any?>).invoke(
                    receiver,
                    this
                )
            }

            1 -> {
                this.state = 2
                result.unwrapAndThrow()
                return result
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
