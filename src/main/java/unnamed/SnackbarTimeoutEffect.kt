/*
 * Waits out the snackbar's timeout and then dismisses it; a null state does nothing. Short is 4000
 * ms, Long is 10000 ms and Indefinite is Long.MAX_VALUE. An adjuster, when given, may replace the
 * value based on whether there is an action label.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun SnackbarTimeoutEffect(snackbarState: BottomSheetController?, durationProvider: TimeoutAdjuster?) {
    if (snackbarState != null) {
        val duration = snackbarState.duration
        val hasAction = snackbarState.actionLabel != null
        val timeoutMillis = when (duration) {
            SnackbarDuration.Indefinite -> Long.MAX_VALUE
            SnackbarDuration.Short -> 4000L
            SnackbarDuration.Long -> 10000L
        }
        val finalTimeout = durationProvider?.adjust(timeoutMillis, hasAction) ?: timeoutMillis
        delay(finalTimeout)
        snackbarState.dismiss()
    }
}
