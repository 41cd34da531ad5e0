/*
 * Composable body that emits one layout node with a decorated modifier and a linear measure
 * policy, runs the given content inside it, and then invokes the afterContent lambda read from the
 * composition locals.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ScreenContentLambda9(val content: ContentLambda) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The low two bits of changed equal 2 when the caller reports no changed arguments, so
        // only then may a skipping composer jump to the group end.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.c.a(
                ScreenModifiers.decorate(androidx.compose.foundation.layout.i.c(Modifier, 1.0f)),
                InspectorInfos.DEFAULT,
                ComposedModifierFactory(3)
            )
            // Emits a layout node that hosts the content, then runs the content provided by the composition local
            val measurePolicy = LinearLayouts.measurePolicy(Arrangements.DEFAULT, Alignments.DEFAULT, composer, 0)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, modifier)
            val factory = UiNode.nodeFactory
            if (composer.applier == null) {
                ApplierErrors.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on first insertion, and on recomposition the existing node is
            // reused and updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNode.setCompositionLocals)
            val setCompositeKeyHash = UiNode.setCompositeKeyHash
            // The key hash is rewritten only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposerHelpers.rememberAndApply(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNode.setModifier)
            content.invoke(DefaultLayoutScope, composer, 6)
            // The node is closed before afterContent runs, so anything that lambda emits lands
            // beside the node rather than inside it.
            composer.endNode()
            (composer.consume(ScreenLocals.afterContent) as Function2<Composer, Int, Unit>).invoke(composer, 0)
        }
    }
}
