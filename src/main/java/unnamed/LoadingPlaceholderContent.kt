/*
 * Composable body that draws the loading placeholder: a column whose modifier combines
 * SmallSpacing, the theme's container background and a 16-unit rounded shape, holding seven
 * progress bars. It emits the column's layout node by hand in a fixed order: check the applier,
 * start a reusable node, create or reuse it, set measure policy, composition locals, key hash and
 * modifier, emit the children, then end the node. Like the empty-result body, it skips to the
 * group end when the masked changed flags equal 16 and the composer is skipping.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LoadingPlaceholderContent : TriFunction {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val scope = o as AnimatedModifierFactory
        val composer = o1 as Composer
        if (((o2 as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val background = androidx.compose.foundation.a.a(
                androidx.compose.foundation.layout.g.h(modifier, Dimens.SmallSpacing, 0.0f, 2),
                ThemeHost.currentSystemBarsStyle(composer).containerBackground(),
                CornerShapesKt.rounded(16)
            )
            val measurePolicy = ColumnPolicies.measurePolicy(
                EmptyContent.columnArrangement, AlignmentValues.columnAlignment, composer, 0
            )
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, background)
            val constructor = LayoutNodeSetters.Constructor
            // Nodes can only be emitted through a valid applier, so this throws before any node is
            // started.
            if (composer.applier == null) {
                PkceTextUtils.throwInvalidApplier()
            }
            composer.startReusableNode()
            // When inserting, a new node is built from the constructor; on recomposition the
            // existing node is reused instead.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, LayoutNodeSetters.SetMeasurePolicy)
            NodeUpdater.set(composer, localMap, LayoutNodeSetters.SetCompositionLocalMap)
            val setKeyHash = LayoutNodeSetters.SetCompositeKeyHash
            // The key hash is written only for a new node or when the remembered hash differs, so
            // an unchanged node gets no redundant update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeyHashSetter.apply(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, LayoutNodeSetters.SetModifier)
            composer.L(-1561447479)
            // Seven identical bars stand in for the rows while content loads.
            repeat(7) {
                ProgressBars.draw(
                    androidx.compose.foundation.layout.g.h(modifier, Dimens.SmallSpacing, 0.0f, 2),
                    false, 0.0f, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    true, 12, false, null, 0.0f,
                    composer, 1572864, 3456, 118718
                )
            }
            composer.D()
            composer.endNode()
        }
        return Unit
    }
}
