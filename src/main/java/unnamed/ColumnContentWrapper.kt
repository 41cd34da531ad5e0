/*
 * Hosts caller content inside a single row node laid out with LayoutArrangement.horizontal and
 * vertical centering, using a plain Modifier. The content receives DefaultRowScope as its scope
 * and changed flag 6.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ColumnContentWrapper(
    val content: (LayoutRowScope, Composer, Int) -> Unit
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val arrangement = LayoutArrangement.horizontal
            val alignment = LayoutAlignment.centerVertically
            val modifier = Modifier
            val policy = RowLayout.measurePolicy(arrangement, alignment, composer, 54)
            val hash = composer.F()
            val locals = composer.B()
            val materialized = androidx.compose.ui.c.c(composer, modifier)
            val nodeFactory = UiNode.factory
            // A null from composer.u() raises the invalid-applier error before any node work
            // starts.
            if (composer.u() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // row node that hosts the content
            composer.s()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.C()
            }
            NodeUpdater.set(composer, policy, UiNode.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNode.setCompositionLocals)
            val setCompositeKeyHash = UiNode.setCompositeKeyHash
            if (composer.m() || composer.f() != hash) {
                CompositeKeyHashes.update(hash, composer, hash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNode.setModifier)
            // The content runs only after the measure policy, locals, key hash and modifier are
            // set, so anything it emits lands in the configured row.
            content(DefaultRowScope, composer, 6)
            composer.J()
        }
    }
}
