/*
 * Emits, by driving the Composer directly, a full-width column node holding a full-width row node
 * for the leading and trailing content, then a horizontal divider after the row. Each node is set
 * up in the same order: compute policy, key hash, locals and modifier, start a reusable node,
 * create or reuse it, then set policy, locals, key hash and modifier. The companion object is a
 * separate three-argument lambda that repeats the node steps with NotificationItemPreview as the
 * only child.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import kotlin.jvm.internal.Lambda

/** Column holding a row with the leading and trailing slots, followed by an optional divider. */
internal class ScaffoldContentLambda(
    val leadingContent: (@Composable () -> Unit)?,
    val trailingContent: ComposableLambda?,
    val bodyContent: (@Composable () -> Unit)?,
    val state: Callbacks,
    val scope: TextStyleHolder,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With the flags' low two bits at 2 and the composer skipping, nothing is re-emitted and
        // the previous output stays.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.fillMaxWidth(1.0f)
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        // Modifier is resolved against this composer before the node starts, and applied last.
        val columnModifier = composer.materialize(modifier)
        val nodeFactory = UiNode.constructor
        // Guard: composition fails through ComposeErrors.invalidApplier unless the applier is an
        // Applier.
        if (composer.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        // First composition creates the node from UiNode.constructor; a recomposition reuses the
        // existing node, so the setters below run in both cases.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, UiNode.setMeasurePolicy)
        NodeUpdater.set(composer, columnLocals, UiNode.setCompositionLocals)
        // The key hash is written when inserting or when it differs from the remembered value; an
        // unchanged recomposition skips it.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, UiNode.setCompositeKeyHash)
        }
        NodeUpdater.set(composer, columnModifier, UiNode.setModifier)

        val leading = leadingContent
        val trailing = trailingContent
        // Both slots give spaceBetween, pushing them apart; only leading gives start; only
        // trailing, or neither, gives end.
        val arrangement = if (leading != null && trailing != null) {
            Arrangements.spaceBetween
        } else if (leading != null) {
            Arrangements.start
        } else {
            Arrangements.end
        }
        val rowModifier = Modifier.fillMaxWidth(1.0f)
        val rowPolicy = RowPolicies.measurePolicy(arrangement, Alignments.centerVertically, composer, 48)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        if (composer.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, rowPolicy, UiNode.setMeasurePolicy)
        NodeUpdater.set(composer, rowLocals, UiNode.setCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, UiNode.setCompositeKeyHash)
        }
        NodeUpdater.set(composer, rowMaterialized, UiNode.setModifier)

        // Each optional slot has its own replace group with a fixed key, so its presence or
        // absence does not shift the groups after it.
        composer.startReplaceGroup(-1287352520)
        if (leading != null) {
            // Leading content is wrapped in LeadingSlotLambda, remembered under a fixed key, and
            // passed with scope to StyleProviders.provide.
            val leadingSlot = ComposableLambdas.remember(-962031352, LeadingSlotLambda(leading), composer)
            StyleProviders.provide(scope, leadingSlot, composer, 48)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1287344444)
        if (trailing != null) {
            // Trailing content is called directly with flags 0 and does not receive scope.
            trailing.invoke(composer, 0)
        }
        composer.endReplaceGroup()
        // Closes the row node; the divider below is a child of the column.
        composer.endNode()

        composer.startReplaceGroup(1995129302)
        // bodyContent is only read here: with just bodyContent set, the row stays empty but the
        // divider is still drawn.
        if (bodyContent != null || leading != null || trailing != null) {
            // Divider color is read from state on each composition that reaches this line.
            Dividers.horizontal(null, 0.0f, state.dividerColor, composer, 0, 3)
        }
        composer.endReplaceGroup()
        // Closes the column node opened first.
        composer.endNode()
    }

    /**
     * The preview lambda; the class name as a value stands for this object.
     */
    companion object : Function3<Any?, Composer, Int, Unit> {

            /**
             * Only when p3's bits 0x11 equal 16 and p2.t() is true does it call p2.y() and emit
             * nothing; e.g. p3 = 17 always takes the else branch.
             */
            override fun invoke(
            p1: Any?,
            p2: Composer,
            p3: Int
        ) {
            if ((p3 and 0x11) == 16 && p2.t()) {
                p2.y()
            } else {
                // Emits a layout node with the preview as its only child.
                val modifier = androidx.compose.ui.e.a.a
                val measurePolicy = FW.a(Ao.c, wb.a.m, p2, 0)
                val keyHash = p2.F()
                val localMap = p2.B()
                val materialized = androidx.compose.ui.c.c(p2, modifier)
                val factory = Y00.a.b_4
                // If p2.u() is null, QT2.k() runs and a NullPointerException is thrown before any
                // node work.
                if (p2.u() == null) {
                    QT2.k()
                    throw NullPointerException()
                }
                p2.s()
                if (p2.m()) {
                    p2.l(factory)
                } else {
                    p2.C()
                }
                // Values are set in the same order as in invoke: policy, locals, key hash when
                // needed, modifier, then the child, then p2.J().
                A93.l(p2, measurePolicy, Y00.a.g_3)
                A93.l(p2, localMap, Y00.a.f_3)
                val setKeyHash = Y00.a.j
                if (p2.m() || p2.f() != keyHash) {
                    la0.e(keyHash, p2, keyHash, setKeyHash)
                }
                A93.l(p2, materialized, Y00.a.d_3)
                NotificationItemPreview(0, p2)
                p2.J()
            }
        }
    }
}
