/*
 * Composable body that emits one column node and fills it, in order, with optional top content,
 * day content with the week rows nested inside, and optional bottom content, all given the same
 * MonthModel. The column's modifier is a width choice driven by fullWidth, followed by a height
 * choice driven by fillSquare. Each replaceable group and the reusable node must be closed in the
 * reverse order they were opened.
 */
package unnamed

import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContentLayoutLambda2(
    val fullWidth: Boolean,
    val horizontalAlignment: AnimatedModifierFactory,
    val fillSquare: Boolean,
    val topContent: QuadFunction<LayoutScope, MonthModel, Composer, Int, Unit>?,
    val state: MonthModel,
    val dayContent: ComposableFunction5<LayoutScope, MonthModel, Function2<in Composer, in Int, Unit>, Composer, Int, Unit>?,
    val bottomContent: QuadFunction<LayoutScope, MonthModel, Composer, Int, Unit>?,
    val weekContent: ComposableBlock
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // When the change flags show nothing changed and the composer allows skipping, the whole
        // body is skipped and the earlier output stays.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier.Companion
            val widthModifier: Modifier = if (fullWidth) {
                i.d(companion, 1.0f)
            } else {
                AnimatedModifierFactory.defaultModifier(horizontalAlignment)
            }
            // With fillSquare off, i.t(companion) is appended; with it on, fullWidth picks i.b,
            // otherwise horizontalAlignment.fractionModifier(1.0f).
            val columnModifier: Modifier = widthModifier.then(
                if (fillSquare) {
                    if (fullWidth) i.b else horizontalAlignment.fractionModifier(1.0f)
                } else {
                    i.t(companion)
                }
            )
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.defaults.start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = UiNodeOps.Setters.nodeFactory
            val materializer = ModifierMaterializers.materialize(columnModifier)
            // A null applier is handed to ApplierErrors.invalidApplier before any node is started.
            if (composer.applier == null) {
                ApplierErrors.invalidApplier()
            }
            composer.startReusableNode()
            // A first composition creates a fresh node from the factory; recomposition reuses the
            // existing node instead.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodeOps.Setters.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNodeOps.Setters.setLocalMap)
            val setKeyHash = UiNodeOps.Setters.setKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            materializer.invoke(SkippableNodeUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val scope = ColumnScopeObject.INSTANCE
            composer.startReplaceableGroup(1751674937)
            topContent?.invoke(scope, state, composer, 6)
            composer.endReplaceableGroup()
            // Falls back to the default body when no day content is given.
            (dayContent ?: MonthContentDefaults.defaultBody).invoke(
                scope,
                state,
                ComposableLambdas.create(composer, 2114118116, ContentLayoutInnerLambda(fillSquare, state, weekContent)),
                composer,
                390
            )
            composer.startReplaceableGroup(-887846177)
            bottomContent?.invoke(scope, state, composer, 6)
            composer.endReplaceableGroup()
            // Closes the outer groups and the node in reverse of their opening order; reordering
            // these calls leaves the composer's groups unbalanced.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
