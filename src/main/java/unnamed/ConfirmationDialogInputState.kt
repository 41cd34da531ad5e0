package unnamed

import kotlinx.coroutines.flow.StateFlow

data class ConfirmationDialogInputState(
    val code: String,
    val payload: String,
    val error: UiText?,
    val isCountdownRunning: ReadableState<Boolean>?,
    val lastElapsedTime: ReadableState<Long>?,
    val onStartCountdown: (TimerDuration) -> Unit,
    val stopCountDown: Callback<Unit>
) {

    /**
     * Starts with an empty code and no error. The countdown flows are passed in as the readable
     * states.
     */
    constructor(
        payload: String,
        isCountdownRunning: StateFlow<Boolean>,
        lastElapsedTime: StateFlow<Long>,
        onStartCountdown: (TimerDuration) -> Unit,
        stopCountDown: Callback<Unit>
    ) : this("", payload, null, isCountdownRunning, lastElapsedTime, onStartCountdown, stopCountDown)

}
