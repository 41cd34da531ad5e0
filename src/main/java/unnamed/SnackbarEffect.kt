/*
 * Shows a short error snackbar only if no snackbar is currently showing. Otherwise the message is
 * dropped rather than queued behind the visible one.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

internal class SnackbarEffect(
    private val snackbarState: SnackbarHostState,
    private val message: String,
) {
    suspend fun run() {
        if (snackbarState.currentSnackbarData == null) {
            snackbarState.showSnackbar(
                visuals = CustomSnackbarVisuals(
                    message = message,
                    duration = SnackbarDuration.Short,
                    variant = AlertVariant.ERROR
                )
            )
        }
    }
}
