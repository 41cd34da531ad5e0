/*
 * Continuation that re-enters BufferedChannel.C with its channel after resuming. It stores the
 * resumed result first and wraps any outcome that did not suspend in a ChannelResult.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

public class ReceiveCatchingContinuation<E>(
    @JvmField val channel: BufferedChannel<E>,
    completion: ContinuationBase,
) : ContinuationBase(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val outcome = BufferedChannel.C(channel, this)
        // COROUTINE_SUSPENDED passes through unwrapped so the caller suspends again.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return ChannelResult(outcome)
    }
}
