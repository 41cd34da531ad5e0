/*
 * Emits one centre-aligned layout node, sized by withWidth(1.0f), that holds a single Indicator.
 * After the skip check it creates or reuses the node, then sets the measure policy, locals, key
 * hash and modifier before emitting the child.
 */
package unnamed

import androidx.compose.runtime.Composer

object ContentColumnLayout :
    TriFunction<AnimatedModifierFactory, Composer, Int, Unit> {
    override fun invoke(animatedModifierFactory: AnimatedModifierFactory, composer: Composer, int: Int) {
        // If both bits under mask 6 are clear, records whether the factory changed: 4 when it
        // changed, otherwise 2.
        val changed = if ((int and 6) == 0) int or (if (composer.changed(animatedModifierFactory)) 4 else 2) else int
        // Masking with 0x13 gives 18 only when bits 16 and 2 are set and bit 1 is clear; for
        // example, an int of 16 with an unchanged factory gives 18.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Box-style layout node, centered, holding a progress indicator
            val alignment = Alignment.AlignmentConstants.Center
            val build = (animatedModifierFactory.withWidth(1.0f))
            val measurePolicy = BoxMeasurePolicies.forAlignment(alignment, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = androidx.compose.ui.c.c(composer, build)
            val factory = UiNode.Constructor
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNode.SetCompositionLocals)
            val setKeyHash = UiNode.SetCompositeKeyHash
            // The key hash is rewritten only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdates.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, modifier, UiNode.SetModifier)
            Indicator(null, 0.0f, 0, 0L, null, 0.0f, 0L, composer, 0, 127)
            composer.endNode()
        }
    }
}
