/*
 * Feeds a lazy layout one interval that spans all itemCount items, so each index is keyed by
 * keyFactory and drawn by itemContent through a single LazyTicketItemProvider.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.Composable

@OptIn(ExperimentalFoundationApi::class)
class ItemListBuilder(
    val itemContent: @Composable (LazyTicketItemScope.(Int) -> Unit),
    val keyFactory: (Int) -> Any,
    itemCount: Int,
) : LazyLayoutIntervalContent<LazyTicketItemProvider>() {
    /**
     * One interval starting at zero keeps layout indices equal to the lambdas' indices, so
     * itemCount 3 gives 0, 1 and 2.
     */
    override val intervals = MutableIntervalList<LazyTicketItemProvider>().apply {
        this.addInterval(itemCount, LazyTicketItemProvider(keyFactory, itemContent))
    }
}
