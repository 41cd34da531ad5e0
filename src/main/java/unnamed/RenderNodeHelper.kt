/*
 * Clears a render node's recorded display list.
 */
package unnamed

import android.graphics.RenderNode

object RenderNodeHelper {
    fun discardRenderNode(node: RenderNode) {
        node.discardDisplayList()
    }
}
