/*
 * Defines three kinds of snackbar event. Dismiss and Shake carry no data. Text carries the
 * message, alert type, optional action label, duration, layout options and callbacks for the
 * result and for the action click.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult

sealed interface SnackbarEvent {
    data object Dismiss : SnackbarEvent

    data object Shake : SnackbarEvent

    data class Text(
        val userMessage: UiText,
        val snackbarType: AlertVariant,
        val actionLabelMessage: UiText?,
        val withDismissAction: Boolean,
        val duration: SnackbarDuration,
        val onSnackbarResult: (SnackbarResult) -> Unit,
        val onActionClick: (() -> Unit)?,
        val actionOnNewLine: Boolean,
        val paddingValues: PaddingValues,
    ) : SnackbarEvent
}
