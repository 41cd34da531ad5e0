/*
 * A composable body stored as an object that draws either the selectable items or a fixed
 * placeholder. When useList is false, it wraps onSelect in PaymentItemContent and passes that,
 * with items, to GridLayouts.rowsOfThree. When useList is true, it ignores items and emits a
 * column of rows holding LogoCard calls with blank text. In each branch, every composer.L call is
 * matched by a later composer.D call, so these calls must stay paired when branches change.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class SelectorListContent(
    public val items: List<HubInfoModel>,
    public val onSelect: Function1<String, Unit>,
    public val useList: Boolean
) : TriFunction<WeightScope, Composer, Int, Unit> {

    override fun invoke(weightScope: WeightScope, composer: Composer, changed: Int) {
        // When changed masked with 0x11 equals 16 and composer.t() returns true, only composer.y()
        // runs and neither layout is emitted.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else if (!useList) {
            composer.L(1610392073)
            // The PaymentItemContent built from onSelect goes through
            // ComposableLambdas.rememberLambda under a fixed integer key before reaching the grid.
            val itemContent = ComposableLambdas.rememberLambda(887436833, PaymentItemContent(onSelect), composer)
            GridLayouts.rowsOfThree(null, null, null, 18.0f, null, items, itemContent, composer, 12782592)
            composer.D()
        } else {
            // placeholder grid: two rows of three empty cards
            composer.L(1611171134)
            val modifier = Modifier
            val columnModifier = androidx.compose.foundation.layout.g.h(
                androidx.compose.foundation.layout.i.d(modifier, 1.0f), 24.0f, 0.0f, 2
            )
            val horizontalAlignment = Alignments.columnHorizontal
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(18.0f), horizontalAlignment, composer, 54)
            val columnKeyHash = composer.F()
            val columnLocals = composer.B()
            val columnNodeModifier = androidx.compose.ui.c.c(composer, columnModifier)
            val columnFactory = UiNodeFactory.nodeFactory
            // The same null check on composer.u() guards each row before its node sequence starts.
            if (composer.u() == null) {
                ApplierChecks.invalidApplier()
            }
            composer.s()
            if (composer.m()) {
                composer.l(columnFactory)
            } else {
                composer.C()
            }
            NodeUpdater.set(composer, columnPolicy, UiNodeFactory.setMeasurePolicy)
            NodeUpdater.set(composer, columnLocals, UiNodeFactory.setCompositionLocals)
            val setColumnKeyHash = UiNodeFactory.setCompositeKeyHash
            // The key hash is written only when composer.m() is true or composer.f() differs from
            // the value read earlier through composer.F().
            if (composer.m() || composer.f() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
            }
            NodeUpdater.set(composer, columnNodeModifier, UiNodeFactory.setModifier)
            composer.L(1653071245)
            // The loop bounds ignore items, so the placeholder has the same shape whatever the
            // list holds.
            for (row in 0 until 2) {
                val rowModifier = androidx.compose.foundation.layout.i.d(modifier, 1.0f)
                val rowPolicy = RowLayout.measurePolicy(Arrangements.rowArrangement, Alignments.rowVertical, composer, 6)
                val rowKeyHash = composer.F()
                val rowLocals = composer.B()
                val rowNodeModifier = androidx.compose.ui.c.c(composer, rowModifier)
                val rowFactory = UiNodeFactory.nodeFactory
                if (composer.u() == null) {
                    ApplierChecks.invalidApplier()
                }
                composer.s()
                if (composer.m()) {
                    composer.l(rowFactory)
                } else {
                    composer.C()
                }
                NodeUpdater.set(composer, rowPolicy, UiNodeFactory.setMeasurePolicy)
                NodeUpdater.set(composer, rowLocals, UiNodeFactory.setCompositionLocals)
                val setRowKeyHash = UiNodeFactory.setCompositeKeyHash
                if (composer.m() || composer.f() != rowKeyHash) {
                    KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                NodeUpdater.set(composer, rowNodeModifier, UiNodeFactory.setModifier)
                composer.L(1906821293)
                for (cell in 0 until 3) {
                    BrandLogoCard.LogoCard(
                        null, "", 0.0f, 0L, 0L, 0.0f, null, null, null, 0L, " ", true, null,
                        composer, 384, 432, 10233
                    )
                }
                // composer.D pairs with the L call just before the cell loop, then composer.J ends
                // the row sequence begun at composer.s(); both must run once per row.
                composer.D()
                composer.J()
            }
            // These mirror the row ending at the outer level: D pairs with L(1653071245), J ends
            // the column sequence, and the last D pairs with L(1611171134).
            composer.D()
            composer.J()
            composer.D()
        }
    }
}
