/*
 * Wraps the given renderer in a Box aligned to the top start, whose modifier comes from
 * Modifier.composed, then renders it with the current composer.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
fun ColumnScopeSelectable.LayoutSlotContent(contentEnabled: ContentRenderer3) {
    Box(
        modifier = Modifier.composed(ModifierInspection.info, SlotModifierFactory(3)),
        contentAlignment = Alignment.TopStart
    ) {
        contentEnabled.render(0, currentComposer)
    }
}
