/*
 * Composable slot that draws a close icon tinted with color inside a clickable surface, whose
 * click runs an action that wraps handle.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ContentSlotLambda2(
    val handle: CancelHandle,
    val color: Long,
) {
    @Composable
    operator fun invoke() {
        // Keyed on handle, so recompositions reuse one action object until a different handle
        // arrives.
        val onClick = remember(handle) { ReceiverInvokeAction(handle) }
        ClickableSurface(
            onClick = onClick,
        ) {
            CloseIconContent(
                tint = color,
            )
        }
    }
}
