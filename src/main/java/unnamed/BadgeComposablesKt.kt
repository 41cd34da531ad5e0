/*
 * Shows one session in a full-width statistics card, with a badge label that depends on whether it
 * is the current session.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

@Composable
fun ShowOnlineBadge(
    modifier: Modifier,
    activeSessionUiModel: ActiveSessionUiModel,
    mirrored: Boolean,
    onClick: (ActiveSessionUiModel) -> Unit
) {
    // The current session gets the online label; every other session gets the active label.
    val text =
        if (activeSessionUiModel.isCurrentSession) R.string.ui_badge_online else R.string.ui_badge_active
    StatisticsCard(modifier = modifier.fillMaxWidth()) {
        DeviceRowContent(
            activeSessionUiModel = activeSessionUiModel,
            mirrored = mirrored,
            onClick = onClick,
            text = text
        )
    }
}
