package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs [block] once and waits for it. While still active, schedules the next run
 * after what is left of [interval], or stops once [maxAttempts] runs are reached.
 */
internal fun repeatableJobBody(
    attemptCounter: AttemptCounter,
    maxAttempts: Int,
    interval: Duration,
    trigger: DelayedTrigger,
    stopper: JobStopper,
    jobId: Long,
    scope: CoroutineScope,
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Unit
): suspend (Boolean) -> Unit = { _ ->
    val startTime = System.currentTimeMillis()
    scope.launch(context, start, block).join()
    val timePassed = System.currentTimeMillis() - startTime
    if (coroutineContext.isActive) {
        // The counter is incremented before comparing: starting at 0 with maxAttempts 3, the third
        // run stops the job.
        if (++attemptCounter.count < maxAttempts) {
            // With a 5000 ms interval and a 1200 ms run, the delay is 3800 ms. A run longer than
            // the interval gives 0.
            val delay = (interval.inWholeMilliseconds - timePassed)
                .coerceAtLeast(0L)
                .toDuration(DurationUnit.MILLISECONDS)
            // A cancelled job skips both branches, neither rescheduling nor stopping.
            trigger.schedule(delay, DelayedTrigger.DEFAULT)
        } else {
            stopper.stop(jobId, reason = "Limit of attempts")
        }
    }
}
