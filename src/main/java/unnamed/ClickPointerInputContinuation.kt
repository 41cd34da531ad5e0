/*
 * Starts press handling at a pointer offset, but only when the node is enabled and has an
 * interaction source. It then runs a PressInteractionBlock in a child scope, passing the packed
 * offset.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class ClickPointerInputContinuation(
    val node: ClickableNode
) : suspend (PressHandlingScope, PointerOffset) -> Unit {

    override suspend fun invoke(scope: PressHandlingScope, offset: PointerOffset) {
        if (node.enabled) {
            val action = node.interactionSource
            if (action != null) {
                coroutineScope(PressInteractionBlock(scope, offset.packedValue, action, node, null))
            }
        }
    }
}
