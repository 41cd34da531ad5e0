/*
 * Carries the confirmation dialog's entered code, payload and error, plus its countdown flows and
 * the callbacks that start and stop the countdown.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

data class ConfirmationDialogInputState(
    val code: String,
    val payload: String,
    val error: UiText?,
    val isCountdownRunning: StateFlow<Boolean>?,
    val lastElapsedTime: StateFlow<Long>?,
    val onStartCountdown: (Duration) -> Unit,
    val stopCountDown: () -> Unit
) {

    /**
     * Builds a fresh dialog with an empty code and no error, and here the countdown flows must be
     * non-null.
     */
    constructor(
        payload: String,
        isCountdownRunning: StateFlow<Boolean>,
        lastElapsedTime: StateFlow<Long>,
        onStartCountdown: (Duration) -> Unit,
        stopCountDown: () -> Unit
    ) : this("", payload, null, isCountdownRunning, lastElapsedTime, onStartCountdown, stopCountDown)

}
