/*
 * Keeps one remembered PointerInteropFilterNode, refreshes its filter on each recomposition, and
 * relinks it as the next node of the given linked node.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class PointerInteropFilterModifier(
    private val filter: (MotionEvent) -> Boolean,
    private val linkedNode: LinkedNode?,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return remember {
            PointerInteropFilterNode()
        }.apply {
            filter = this@PointerInteropFilterModifier.filter
            // Clears the old link's next first, so the previous link stops pointing at this node.
            linkedNode?.next = null
            val newLinkedNode = this@PointerInteropFilterModifier.linkedNode
            linkedNode = newLinkedNode
            newLinkedNode?.next = this
        }
    }
}
