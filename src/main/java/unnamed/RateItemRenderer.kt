/*
 * Renders one lazy-list row: a 68dp selectable row titled with the item's name, with the coin icon
 * leading, animating when items are added, removed or moved.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.RateItemRenderer(
    items: List<CourseSourceUiModel>,
    state: CourseSourceState,
    onSelect: (String) -> Unit,
    index: Int,
) {
    val item = items[index]
    // Selection is matched by name, so items that share a name all show as selected.
    val isSelected = item.name == state.selectedSourceName
    SelectableRow(
        modifier = Modifier.height(68.dp).animateItem(),
        title = item.name.textOrEmpty(),
        selected = isSelected,
        leadingContent = { RateIconContent(item) },
        onClick = remember(item, isSelected, onSelect) {
            // Rebuilt only when the item, the selection or onSelect changes, so other
            // recompositions reuse the same click object.
            RateItemClick(
                item = item,
                isSelected = isSelected,
                onSelect = onSelect,
            )
        },
    )
}
