package unnamed

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A row of [items], the selected one underlined; [scrollable] lets a long row scroll sideways. */
@Composable
fun Tabs(items: List<TabItem>, scrollable: Boolean) {
    val selectedIndex = items.indexOfFirst { it.selected }.coerceAtLeast(0)
    val tabs = @Composable {
        items.forEach { item ->
            Tab(
                selected = item.selected,
                onClick = item.onClick,
                text = {
                    Text(
                        item.title,
                        color = if (item.selected) LocalAppColors.current.textPrimary else LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.body,
                    )
                },
            )
        }
    }
    if (scrollable) {
        ScrollableTabRow(selectedTabIndex = selectedIndex, containerColor = Color.Transparent, tabs = tabs)
    } else {
        TabRow(selectedTabIndex = selectedIndex, containerColor = Color.Transparent, tabs = tabs)
    }
}
