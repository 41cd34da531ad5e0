/*
 * Implements a suspend lambda that takes a collector, an error and an attempt count. It logs the
 * error, waits for a delay that grows with the attempt, and then returns true. Each invoke creates
 * a fresh instance, so label, error and attempt belong to that one call.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function4

class UnfinishedWorkCheckAction(
    arity: Int,
    continuation: Continuation<*>?,
) : jO2(arity, continuation), Function4<Any?, Any?, Any?, Any?, Any?> {
    var label = 0
    var error: Throwable? = null
    var attempt: Long = 0

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingletons = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Objects2.throwIfFailure(result)
                val error: Throwable? = this.error
                val retryCount = this.attempt
                WorkLogger.get().debug(UnfinishedWorkListenerConfig.TAG, "Cannot check for unfinished work", error)
                // The delay grows by 30000 ms per attempt and stops at MAX_DELAY: attempt 0 waits
                // 0 ms, and attempt 2 waits 60000 ms unless MAX_DELAY is smaller.
                val delayMillis = Math.min(
                    retryCount * 30000,
                    UnfinishedWorkListenerConfig.MAX_DELAY
                )
                // The label is set before delay so that a resume enters branch 1, which only
                // checks the result before returning true; a delay that does not suspend falls
                // straight through to return true.
                label = 1
                if (Delays.delay(delayMillis, this) === coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            1 -> {
                Objects2.throwIfFailure(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return true
    }

    override fun invoke(collector: Any?, error: Any?, attempt: Any?, continuation: Any?): Any? {
        val action = UnfinishedWorkCheckAction(4, continuation as Continuation<*>?)
        action.error = error as Throwable?
        action.attempt = (attempt as Number).toLong()
        return action.invokeSuspend(Unit)
    }
}
