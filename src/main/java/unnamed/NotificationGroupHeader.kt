package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The title above one group of services in the notification settings. */
@Composable
fun NotificationGroupHeader(group: ServicesUiModel) {
    Text(
        text = group.title,
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.subtitle
    )
}
