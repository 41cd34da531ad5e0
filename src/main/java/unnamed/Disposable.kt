package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The countdown before a code may be sent again, run in [scope]: [timeLeft] in seconds falls to 0,
 * then [isResendAvailable] turns true. A new start replaces the running countdown.
 * [schedule] runs an action once after a delay instead (the on-ramp widget's timer).
 */
class Disposable(private val scope: CoroutineScope) {
    private val available = MutableStateFlow(true)
    private val left = MutableStateFlow(0L)
    private var job: Job? = null

    val isResendAvailable: StateFlow<Boolean> = available.asStateFlow()
    val timeLeft: StateFlow<Long> = left.asStateFlow()

    fun start(duration: Duration, tick: Duration) {
        job?.cancel()
        available.value = false
        left.value = duration.inWholeSeconds
        job = scope.launch {
            var remaining = duration
            while (remaining > Duration.ZERO) {
                delay(tick)
                remaining -= tick
                left.value = remaining.inWholeSeconds.coerceAtLeast(0)
            }
            available.value = true
        }
    }

    /** The delay of the last [schedule] in milliseconds, and the action it runs. */
    val timeoutMillis = MutableStateFlow(0L)
    var action: suspend () -> Unit = {}

    /** Runs [action] once after [timeout], replacing what was running; gives its job. */
    fun schedule(timeout: Duration, action: suspend () -> Unit): Job {
        job?.cancel()
        timeoutMillis.value = timeout.inWholeMilliseconds
        this.action = action
        return scope.launch {
            delay(timeout)
            action()
        }.also { job = it }
    }

    fun stop() {
        job?.cancel()
        left.value = 0
        available.value = true
    }

    companion object {
        val DEFAULT: Duration = 1.seconds
    }
}
