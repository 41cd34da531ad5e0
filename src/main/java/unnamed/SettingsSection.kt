package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * One rounded section of the settings page: a row per entry (icon, title and its subtitle);
 * a tap runs the entry's action. While loading, a shimmer stands in for the rows. An
 * empty section draws nothing.
 */
@Composable
fun SettingsSection(
    items: List<ActionItem>,
    isLoading: Boolean,
) {
    if (items.isEmpty() && !isLoading) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.surface),
    ) {
        if (isLoading) {
            ShimmerBox(modifier = Modifier.fillMaxWidth().height(48.dp))
            return@Column
        }
        items.forEach { item ->
            key(item.title) {
                LabeledIconContent(
                    modifier = Modifier.padding(horizontal = Dimens.SmallSpacing),
                    title = item.title,
                    subtitle = item.icon?.compose(),
                    iconResId = item.priority,
                    onClick = item.onClick,
                    selected = item.isEnabled,
                )
            }
        }
    }
}
