/*
 * Draws one notification row of a lazy list. It picks the item by index and maps its request key
 * to a title. It then shows a SwitchRow inside a clipped, padded box. Flipping the switch sends a
 * Toggle event for that index through onToggle, using a callback object the row remembers across
 * recompositions.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.corenavigation.Screen

class NotificationItemsContent(
    private val items: List<NotificationItem>,
    private val state: NotificationsState,
    private val onToggle: (NotificationsEnableEvent) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // Only the four known request keys get a title. Any other key yields null, and the row
        // then draws nothing at all, so that index takes no space in the list.
        val title =
            when (item.requestKey) {
                RequestKey.EMAIL -> "Email"
                RequestKey.PHONE -> "SMS"
                RequestKey.GOOGLE -> "Google2Fa"
                RequestKey.TELEGRAM -> "Telegram"
                else -> null
            }
        if (title != null) {
            // The clip shape comes from the row's index and the size of state.transports, not the
            // size of items.
            Box(
                modifier =
                    Modifier.clipByPosition(
                        index,
                        state.transports.size,
                    ).background(LocalAppColors.current.itemBackground)
                        .padding(start = Dimens.horizontalPadding, top = 0.dp),
            ) {
                // Which flag counts depends on the settings section the screen was opened for
                val enabled =
                    if (state.type == Screen.SettingsNotifications.Type.NOTIFICATIONS) {
                        // A null flag is not equal to false, so a row whose flag is null, like one
                        // whose flag is true, has its switch disabled.
                        item.pushEnabled == false
                    } else {
                        item.secondaryEnabled == false
                    }
                val subtitle = item.subtitle?.compose()
                // It is keyed on onToggle and index, so a recomposition reuses the same
                // ToggleEventLambda unless the callback or the row position changes.
                val onCheckedChange =
                    remember(onToggle, index) {
                        ToggleEventLambda(index, onToggle)
                    }
                SwitchRow(
                    title = title,
                    checked = item.enabled,
                    onCheckedChange = onCheckedChange,
                    enabled = enabled,
                    subtitle = subtitle,
                )
            }
        }
    }
}
