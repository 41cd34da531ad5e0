package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Schedules the cancellation of [coroutine] after its timeout and starts [block] in it
 * without dispatching.
 */
fun <U, T : U> startTimeoutCoroutine(
    coroutine: TimeoutCoroutine<U, in T>,
    block: suspend CoroutineScope.() -> T,
): Any? {
    // The timer is scheduled on the Delay of the caller's context before the block starts, so the
    // time counts from this point.
    val handle = coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    Sf.n(coroutine, DisposeOnCompletion(handle))
    return fU.f(coroutine, false, coroutine, block)
}

/**
 * Runs [block] with a timeout of [timeMillis] milliseconds and throws a
 * [TimeoutCancellationException] when the timeout is exceeded.
 */
suspend fun <T> withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
    // A zero or negative timeout throws at once, without running the block.
    if (timeMillis <= 0L) {
        throw TimeoutCancellationException(
            "Timed out immediately",
            null
        )
    }
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        startTimeoutCoroutine(TimeoutCoroutine(timeMillis, uCont), block)
    }
}

/**
 * Runs [block] with a timeout of [timeMillis] milliseconds and returns `null` when the
 * timeout is exceeded.
 */
suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A zero or negative timeout returns null without running the block.
    if (timeMillis <= 0L) {
        return null
    }
    // Kept outside the lambda so the catch can tell this call's own timeout from one raised by a
    // nested timeout.
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            startTimeoutCoroutine<T?, T>(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Return null if it's our exception, otherwise propagate it upwards
        if (e.coroutine === coroutine) {
            return null
        } else {
            throw e
        }
    }
}
