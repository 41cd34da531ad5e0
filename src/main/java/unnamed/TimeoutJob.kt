package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Every Job call is delegated to job.
 */
class TimeoutJob constructor(job: Job, timer: Disposable) : Job by job {
    val job: Job = job

    val timer: Disposable = timer

    /**
     * Reschedules the timer's own action, reading its stored timeout as milliseconds.
     */
    fun restartTimer() {
        timer.schedule(
            timer.timeoutMillis.value.toLong().toDuration(
                DurationUnit.MILLISECONDS
            ),
            timer.action
        )
    }
}

/** Runs [block] in this scope after [duration]; the timer can be stopped and scheduled again. [token] names the run. */
fun CoroutineScope.launchTimer(token: Long, duration: Duration, block: suspend () -> Unit): TimeoutJob {
    val timer = Disposable(this)
    return TimeoutJob(timer.schedule(duration, block), timer)
}
