/*
 * Composable lambda that emits a single layout node with a horizontal arrangement and vertical
 * alignment, then composes the given content inside it with a shared row scope.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Emits a row layout node and places [content] inside it.
class LayoutContentLambda(val content: (RowContentScope, Composer, Int) -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // When the low two bits of p2 equal 2 and the composer can skip, neither the node nor
        // content is recomposed.
        if ((p2 and 0x3) == 0x2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val arrangement = Arrangements.horizontal
            val alignment = Alignments.Companion.vertical
            val modifier = Modifier
            val xj = RowPolicies.measurePolicy(arrangement, alignment, p1, 54)
            val i = p1.compoundKeyHash
            val p = p1.currentCompositionLocalMap
            val e = androidx.compose.ui.c.c(p1, modifier)
            val factory = UiNode.Companion.constructorFactory
            // Without an applier, invalidApplier runs and a NullPointerException follows, so no
            // node is started.
            if (p1.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(factory)
            } else {
                p1.useNode()
            }
            NodeUpdater.set(p1, xj, UiNode.Companion.setMeasurePolicy)
            NodeUpdater.set(p1, p, UiNode.Companion.setLocalMap)
            val setHash = UiNode.Companion.setCompositeKeyHash
            // The key hash is written only for a new node or when the remembered value differs.
            if (p1.inserting || p1.rememberedValue() != i) {
                KeyHashHelper.update(i, p1, i, setHash)
            }
            NodeUpdater.set(p1, e, UiNode.Companion.setModifier)
            val scope = RowContentScopeImpl.instance
            // content runs between startReusableNode and endNode, so anything it emits becomes a
            // child of this node.
            content.invoke(scope, p1, 6)
            p1.endNode()
        }
    }

}
