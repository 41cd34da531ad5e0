/*
 * Composable item lambda: turns index into a position in items and builds a modifier chain from
 * fillModifier, pointer input driven by ItemPointerInputHandler, and contentPadding. It then emits
 * one layout node with a column measure policy, whose content is ItemListComposables.itemContent
 * for that item.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class ItemListContent(
    val items: List<Any?>,
    val contentPadding: PaddingValues,
    val gestureState: ItemGestureState,
    val onItemIndex: (Int) -> Unit,
    val selectedState: MutableState<Boolean>
) : (Any?, Any?, Any?, Any?) -> Any?
{
    override fun invoke(scope: Any?, index: Any?, composerArg: Any?, changed: Any?): Any?
    {
        // index arrives as Any?, so a non-Number value throws ClassCastException, and the position
        // must lie within items or items[position] throws.
        val position = (index as Number).toInt()
        val composer = composerArg as Composer
        val item = items[position]
        val fillModifier = androidx.compose.foundation.layout.i.c(Modifier, 1.0f)
        val modifier = androidx.compose.foundation.layout.g.e(
            PointerInputModifiers.pointerInput(fillModifier, Unit, ItemPointerInputHandler(gestureState, onItemIndex, selectedState, null)),
            contentPadding
        )
        // Column layout node emitted inline around the item content
        val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
        val keyHash = composer.F()
        val localMap = composer.B()
        val materializedModifier = androidx.compose.ui.c.c(composer, modifier)
        val factory = UiNode.Constructor
        if (composer.u() == null) {
            Composables.invalidApplier()
        }
        composer.s()
        // When composer.m() is true, composer.l gets UiNode.Constructor, otherwise composer.C()
        // runs; the setters below run on both paths.
        if (composer.m()) {
            composer.l(factory)
        } else {
            composer.C()
        }
        Updater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
        Updater.set(composer, localMap, UiNode.SetResolvedCompositionLocals)
        val setKeyHash = UiNode.SetCompositeKeyHash
        // The key hash is written only when composer.m() is true or composer.f() differs from
        // keyHash, so an unchanged reused node skips the update.
        if (composer.m() || composer.f() != keyHash) {
            ComposerHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(composer, materializedModifier, UiNode.SetModifier)
        ItemListComposables.itemContent.invoke(ColumnScopeImpl, item, composer, 6)
        composer.J()
        return Unit
    }
}
