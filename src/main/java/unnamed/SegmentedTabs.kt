/*
 * Draws a segmented tab bar from a list of TabItem values: each item's isSelected picks the tab's
 * background and text colour, and its onClick is bound straight to the tab. The function holds no
 * selection state, so moving the highlight means the caller passes a new items list with a
 * different isSelected.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A row of tabs in one rounded segment, the selected one highlighted. Unless [isScrollable], the
 * tabs share the width equally; otherwise each takes its own width and the row scrolls.
 */
@Composable
fun SegmentedTabs(
    modifier: Modifier = Modifier,
    items: List<TabItem>,
    isScrollable: Boolean,
) {
    val colors = LocalAppColors.current
    // The outer 10 dp clip and 2 dp padding leave a thin rim of the secondary background around
    // the inner 8 dp tabs. Horizontal scroll is added only when isScrollable, the same case in
    // which the tabs drop their equal weights.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(colors.backgroundSecondary)
            .then(if (isScrollable) Modifier.horizontalScroll(rememberScrollState()) else Modifier)
            .padding(2.dp),
    ) {
        // With an empty items list the row still draws as a thin empty rounded strip, since it
        // fills the width and keeps its padding.
        items.forEach { item ->
            Box(
                modifier = (if (isScrollable) Modifier else Modifier.weight(1f))
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (item.isSelected) colors.surface else Color.Transparent)
                    .clickable(onClick = item.onClick)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // maxLines = 1 stops a long title from wrapping onto a second line inside its tab.
                Text(
                    text = item.title.compose(),
                    color = if (item.isSelected) colors.textPrimary else colors.textSecondary,
                    maxLines = 1,
                )
            }
        }
    }
}
