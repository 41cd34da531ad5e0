/*
 * Draws a rounded, clipped column on the app surface colour with one ListOptionItem per action
 * item. The single enabled flag applies to every row at once. Each row's click calls that item's
 * own onClick, and its trailing slot renders OptionItemTrailing for the same item.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach

@Composable
fun OptionList(modifier: Modifier = Modifier, list: List<ActionItem>, enabled: Boolean) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.surface)
    ) {
        // key(item) ties each row's composition state to its item, so reordering the list moves
        // that state with the item instead of by position.
        list.fastForEach { item ->
            key(item) {
                // The subtitle is resolved only when the item has one; otherwise null is passed.
                ListOptionItem(
                    modifier = Modifier.padding(horizontal = ScreenHorizontalPadding),
                    title = item.title,
                    subtitle = item.subtitle?.resolve(),
                    iconRes = item.iconRes,
                    titleSpacing = 14.dp,
                    iconSpacing = 5.dp,
                    showDivider = item.showDivider,
                    verticalPadding = 8.dp,
                    onClick = { item.onClick() },
                    enabled = enabled,
                    endIcon = null,
                    trailingContent = { OptionItemTrailing(item) }
                )
            }
        }
    }
}
