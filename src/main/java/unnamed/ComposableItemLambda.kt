/*
 * Renders one session row in a lazy list. Given the item scope and the index, it looks up the item
 * at that index and shows its online badge, passing along the shared refreshing flag and the click
 * callback.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposableItemLambda(
    val items: List<ActiveSessionUiModel>,
    val style: SessionsState,
    val onItemClick: (Int) -> Unit,
) : Lambda<Unit>(4), QuadFunction<AnimatedModifierFactory, Int, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedModifierFactory, p2: Int, p3: Composer, p4: Int) {
        // Skip when neither the scope nor the index changed.
        var dirty = p4
        // A bit is tested only when the caller left that parameter's change field empty; 4 or 32
        // means changed and 2 or 16 means unchanged.
        if (p4 and 6 == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if (p4 and 0x30 == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }
        // Equality with 146 needs the 2, 16 and 128 bits set and the low bit clear. Only then,
        // while the composer is skipping, is the row skipped.
        if (dirty and 0x93 == 146 && p3.skipping) {
            p3.skipToGroupEnd()
        } else {
            val item = items[p2]
            p3.startReplaceGroup(-205654768)
            ShowOnlineBadge(
                modifier = Modifier.padding(horizontal = Dimens.SmallSpacing),
                item = item,
                isLoading = style.isRefreshing,
                onClick = onItemClick,
                composer = p3,
                changed = 0
            )
            p3.endReplaceGroup()
        }
    }
}
