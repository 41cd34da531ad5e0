/*
 * Draws one row: a clickable box shaped by defaultShape (a 50-percent corner set) that holds the
 * icon, then a spacer of Dimens.spacing, then the label as text. The row and the box are emitted
 * as layout nodes through the same steps: measure policy, composition locals, composite key hash,
 * then the materialized modifier. Only the box carries a click handler, so clicks on the spacer or
 * the text never reach onClick.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickableLabelColumn(
    val onClick: () -> Unit,
    val label: UiText,
    val icon: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is bypassed through composer.y() only when the low two bits of changed equal 2
        // and composer.t() is true; every other case emits both nodes.
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val base = Modifier
            val rowModifier = androidx.compose.foundation.layout.i.c(base, 1.0f)
            val verticalAlignment = LayoutAlignment.centerVertically
            val rowPolicy = RowLayout.measurePolicy(LayoutArrangement.start, verticalAlignment, composer, 48)
            val rowHash = composer.F()
            val rowLocals = composer.B()
            val rowMaterialized = androidx.compose.ui.c.c(composer, rowModifier)
            val nodeFactory = UiNode.factory
            // A null from composer.u() is reported as an invalid applier and then thrown, so no
            // row node is started without one.
            if (composer.u() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // row node
            composer.s()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.C()
            }
            val setMeasurePolicy = UiNode.setMeasurePolicy
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
            val setCompositionLocals = UiNode.setCompositionLocals
            NodeUpdater.set(composer, rowLocals, setCompositionLocals)
            val setCompositeKeyHash = UiNode.setCompositeKeyHash
            // The hash goes through CompositeKeyHashes.update only when composer.m() is true or
            // composer.f() differs from rowHash, so unchanged hashes are not written again.
            if (composer.m() || composer.f() != rowHash) {
                CompositeKeyHashes.update(rowHash, composer, rowHash, setCompositeKeyHash)
            }
            val setModifier = UiNode.setModifier
            NodeUpdater.set(composer, rowMaterialized, setModifier)
            // withShape is applied to the box modifier before clickable wraps it, so the click
            // target is the shaped box rather than the whole row.
            val boxModifier = ModifierExtensions.clickable(
                ModifierShapes.withShape(androidx.compose.foundation.layout.i.n(base, 40f), defaultShape),
                false,
                0.0f,
                null,
                onClick,
                composer,
                31
            )
            val boxPolicy = BoxLayout.measurePolicy(LayoutAlignment.center, false)
            val boxHash = composer.F()
            val boxLocals = composer.B()
            val boxMaterialized = androidx.compose.ui.c.c(composer, boxModifier)
            if (composer.u() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // clickable icon box inside the row
            composer.s()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.C()
            }
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, boxLocals, setCompositionLocals)
            if (composer.m() || composer.f() != boxHash) {
                CompositeKeyHashes.update(boxHash, composer, boxHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, boxMaterialized, setModifier)
            val iconModifier = androidx.compose.foundation.layout.i.n(base, 24f)
            val colorsLocal = AppTheme.colors
            // The icon tint and the text color both read contentColor from AppTheme.colors, so the
            // icon and the label always share one color.
            val tint = (composer.w(colorsLocal) as AppColors).contentColor
            TintedIcon(iconModifier, icon, tint, null, composer, 6, 8)
            composer.J()
            val spacing = Dimens.spacing
            composer.L(1035289673)
            Spacers.spacer(composer, androidx.compose.foundation.layout.i.r(base, spacing))
            composer.D()
            // The UiText label becomes a String here through UiTextFactory.wrap and asString, and
            // it is styled with bodyStyle from AppTheme.typography.
            val text = UiTextFactory.wrap(label).asString(0, composer)
            val style = (composer.w(AppTheme.typography) as AppTypography).bodyStyle
            Text(
                text, null, (composer.w(colorsLocal) as AppColors).contentColor, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
            )
            composer.J()
        }
    }
}
