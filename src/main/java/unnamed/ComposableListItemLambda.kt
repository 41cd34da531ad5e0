/*
 * Renders one row of a lazy list for the item at a given index, passing the captured list state,
 * callbacks and item states to ItemList.RowContent.render. It first folds the incoming change
 * flags into a dirty mask. Depending on that mask and a composer check it either calls the
 * composer's y() or renders the row between L(...) and D().
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableListItemLambda(
    val `$items`: List<Any?>,
    val `$listState`: PaginationState<*>,
    val `$onItemClick`: (Any?) -> Unit,
    val `$onItemSelect`: (Any?) -> Unit,
    val `$keyOf`: (Any) -> Any?,
    val `$onItemStateChange`: (Any?, Any?) -> Unit,
    val `$itemStates`: Map<Any?, Any?>,
    val `$itemContent`: (Any?, Any?) -> Any?,
) : Lambda<Unit>(4), QuadFunction<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Called with four arguments, as Lambda(4) declares; the item at index must be a
     * ListItemModel.
     */
    override fun invoke(`$this$singleOrAll`: LazyItemScope, index: Int, `$composer`: Composer, `$changed`: Int) {
        var dirty = `$changed`
        // When bits 1–2 of $changed are clear, they are filled in from K on the scope, giving 4 or
        // 2. Bits 4–5 are filled the same way from h on the index, giving 32 or 16.
        if ((`$changed` and 6) == 0) {
            dirty = (if (`$composer`.K(`$this$singleOrAll`)) 4 else 2) or `$changed`
        }
        if ((`$changed` and 0x30) == 0) {
            dirty = dirty or (if (`$composer`.h(index)) 32 else 16)
        }
        // 0x93 keeps bits 0, 1, 4 and 7, and 146 means bits 1, 4 and 7 only. For example, with
        // $changed 0 and both checks false, dirty is 2 or 16 = 18, and 18 and 0x93 = 18, which is
        // not 146, so the row is rendered.
        if ((dirty and 0x93) == 146 && `$composer`.t()) {
            `$composer`.y()
        } else {
            val item = this.`$items`.get(index) as ListItemModel
            `$composer`.L(-1342236036)
            ItemList.RowContent.render(
                this.`$listState`,
                this.`$onItemClick`,
                this.`$onItemSelect`,
                this.`$keyOf`,
                this.`$onItemStateChange`,
                this.`$itemStates`,
                this.`$itemContent`,
                null,
                index,
                item,
                `$composer`,
                dirty and 0x70,
                1
            )
            `$composer`.D()
        }
    }
}
