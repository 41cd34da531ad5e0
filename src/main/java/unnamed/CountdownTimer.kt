package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Counts the seconds an offer stays valid, in [viewModelScope]: [balanceFlow] holds the seconds
 * left, [countdownFlow] when the count was started (epoch seconds), [errorFlow] whether it ran out.
 */
class CountdownTimer(private val viewModelScope: CoroutineScope) {
    private val secondsLeft = MutableStateFlow(0L)
    private val startedAt = MutableStateFlow(0L)
    private val expired = MutableStateFlow(false)
    private var job: Job? = null

    val countdownFlow: StateFlow<Long> = startedAt.asStateFlow()
    val errorFlow: StateFlow<Boolean> = expired.asStateFlow()
    val balanceFlow: StateFlow<Long> = secondsLeft.asStateFlow()

    /** Whether time is left. */
    val isRunning = secondsLeft.map { it > 0 }

    /** Starts counting [seconds] down anew. */
    fun start(seconds: Long) {
        job?.cancel()
        secondsLeft.value = seconds.coerceAtLeast(0)
        startedAt.value = System.currentTimeMillis() / 1000
        expired.value = seconds <= 0
        job = viewModelScope.launch {
            while (secondsLeft.value > 0) {
                delay(1000)
                secondsLeft.value = secondsLeft.value - 1
            }
            expired.value = true
        }
    }

    /** Counts down anew to [until], a time given as its distance from the epoch. */
    fun restart(until: Duration) = start(until.inWholeSeconds - System.currentTimeMillis() / 1000)
}
