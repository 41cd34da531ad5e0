/*
 * Composes the inner content of an outlined text field. It builds one outer node with
 * ContentLayoutPolicy, whose modifier applies verticalPadding and paddingValues. That node holds
 * an optional leading icon box, a label row and an optional trailing icon box, in that order.
 * Every node goes through the same sequence of composer calls and LayoutNodeOps setters, so a new
 * child needs that whole sequence. Icons run inside CompositionLocals.provide with
 * ContentColorLocal set to their color. Icons are skipped when their lambdas are null, but the
 * label node is always emitted.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class OutlinedTextFieldContent(
    val verticalPadding: Float,
    val paddingValues: Padding,
    val leadingIcon: Function2<Composer, Int, Unit>?,
    val trailingIcon: Function2<Composer, Int, Unit>?,
    val leadingIconColor: Long,
    val label: ComposableLambda,
    val trailingIconColor: Long
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // For example, changed = 2 gives 2 and 3 = 2, so if composer.t() is true, composer.y() is
        // the only work done; changed = 0, 1 or 3 always builds the whole tree.
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            // Each child modifier below is derived from this base together with a string:
            // "leadingIcon", "label" or "trailingIcon".
            val modifier = androidx.compose.ui.e.a.a
            val layoutModifier = androidx.compose.foundation.layout.g.e(
                androidx.compose.foundation.layout.i.b(modifier, 0.0f, verticalPadding, 1),
                paddingValues
            )
            // Outer node that lays out the icons and the label
            val layoutPolicy = ContentLayoutPolicy
            // Each node reads composer.F() and composer.B() before materializing its own modifier,
            // then stores them through setKeyHash and setLocalMap.
            val keyHash = composer.F()
            val localMap = composer.B()
            val materialized = androidx.compose.ui.c.c(composer, layoutModifier)
            val createNode = LayoutNodeOps.createNode
            // ComposeErrors.invalidApplier() is called when composer.u() is null, before the
            // node's composer.s() call.
            if (composer.u() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.s()
            // createNode goes to composer.l only when composer.m() is true; otherwise composer.C()
            // runs, and the setters that follow run in both cases.
            if (composer.m()) {
                composer.l(createNode)
            } else {
                composer.C()
            }
            val setMeasurePolicy = LayoutNodeOps.setMeasurePolicy
            NodeUpdater.set(composer, layoutPolicy, setMeasurePolicy)
            val setLocalMap = LayoutNodeOps.setLocalMap
            NodeUpdater.set(composer, localMap, setLocalMap)
            val setKeyHash = LayoutNodeOps.setKeyHash
            // Unlike the other three setters, which run every time, the key hash setter runs only
            // when composer.m() is true or composer.f() differs from the hash read above.
            if (composer.m() || composer.f() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = LayoutNodeOps.setModifier
            NodeUpdater.set(composer, materialized, setModifier)

            // composer.L and composer.D wrap the leading block whether leadingIcon is null or not;
            // only the node between them depends on it.
            composer.L(-1293169671)
            val iconAlignment = Alignments.center
            val leading = leadingIcon
            if (leading != null) {
                val iconModifier = androidx.compose.ui.layout.a.b(modifier, "leadingIcon")
                // Both icon boxes build a new BoxLayouts.measurePolicy from Alignments.center and
                // false on every call.
                val iconPolicy = BoxLayouts.measurePolicy(iconAlignment, false)
                val iconKeyHash = composer.F()
                val iconLocalMap = composer.B()
                val iconMaterialized = androidx.compose.ui.c.c(composer, iconModifier)
                if (composer.u() == null) {
                    ComposeErrors.invalidApplier()
                }
                composer.s()
                if (composer.m()) {
                    composer.l(createNode)
                } else {
                    composer.C()
                }
                NodeUpdater.set(composer, iconPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, iconLocalMap, setLocalMap)
                if (composer.m() || composer.f() != iconKeyHash) {
                    KeyHashUpdater.update(iconKeyHash, composer, iconKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, iconMaterialized, setModifier)
                if (leading != null) {
                    composer.L(832788565)
                    // The leading icon lambda gets flags 8 and runs with ContentColorLocal
                    // providing leadingIconColor wrapped in a ColorValue.
                    CompositionLocals.provide(ContentColorLocal.provides(ColorValue(leadingIconColor)), leading, composer, 8)
                    composer.D()
                } else {
                    composer.L(833040347)
                    composer.D()
                }
                // Each node block that begins with composer.s() ends with composer.J(), as this
                // one does for the leading icon.
                composer.J()
            }
            composer.D()

            // The label modifier adds LabelSpacing to the modifier derived from "label", with 0 as
            // the final argument.
            val labelModifier = androidx.compose.foundation.layout.g.g(
                androidx.compose.ui.layout.a.b(modifier, "label"),
                LabelSpacing,
                0
            )
            // The label's row uses Arrangements.start and Alignments.centerVertically, with 54
            // passed as flags.
            val labelPolicy = RowLayouts.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 54)
            val labelKeyHash = composer.F()
            val labelLocalMap = composer.B()
            val labelMaterialized = androidx.compose.ui.c.c(composer, labelModifier)
            if (composer.u() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.s()
            if (composer.m()) {
                composer.l(createNode)
            } else {
                composer.C()
            }
            NodeUpdater.set(composer, labelPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, labelLocalMap, setLocalMap)
            if (composer.m() || composer.f() != labelKeyHash) {
                KeyHashUpdater.update(labelKeyHash, composer, labelKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, labelMaterialized, setModifier)
            // label receives 0 as its flags and no color local of its own, unlike the two icons.
            label.invoke(composer, 0)
            composer.J()

            // Mirrors the leading block, but the trailing icon below is provided without its own
            // inner composer.L and composer.D pair.
            composer.L(-1293135324)
            val trailing = trailingIcon
            if (trailing != null) {
                val iconModifier = androidx.compose.ui.layout.a.b(modifier, "trailingIcon")
                val iconPolicy = BoxLayouts.measurePolicy(iconAlignment, false)
                val iconKeyHash = composer.F()
                val iconLocalMap = composer.B()
                val iconMaterialized = androidx.compose.ui.c.c(composer, iconModifier)
                if (composer.u() == null) {
                    ComposeErrors.invalidApplier()
                }
                composer.s()
                if (composer.m()) {
                    composer.l(createNode)
                } else {
                    composer.C()
                }
                NodeUpdater.set(composer, iconPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, iconLocalMap, setLocalMap)
                if (composer.m() || composer.f() != iconKeyHash) {
                    KeyHashUpdater.update(iconKeyHash, composer, iconKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, iconMaterialized, setModifier)
                // The trailing icon uses trailingIconColor and the same flags 8 as the leading
                // icon.
                CompositionLocals.provide(ContentColorLocal.provides(ColorValue(trailingIconColor)), trailing, composer, 8)
                composer.J()
            }
            // Pairs with composer.L(-1293135324), whether or not a trailing node was emitted.
            composer.D()
            // This last composer.J() matches the outer node's composer.s(), after all children.
            composer.J()
        }
    }
}
