/*
 * Acts as the content lambda for an item list. When invoked on an ItemsScope, it registers one
 * entry per value in the items range, and each entry is rendered by an ItemsListItemLambda that
 * carries all the captured filter, paging and callback state.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ItemsListLambda(
    private val items: IntRange,
    private val filter: MappedFilter,
    private val dispatcher: ItemsContext,
    private val query: String,
    private val tag: String,
    private val page: Int,
    private val pageSize: Int,
    private val onResult: Function1<Int, Unit>,
    private val paging: Paging,
    private val callbacks: Callbacks,
) : Lambda<Unit>(1), Function1<ItemsScope, Unit> {
    override fun invoke(scope: ItemsScope) {
        // An empty range yields zero entries, and 3..7 yields 5.
        val size = items.count()
        val lambda = ItemsListItemLambda(
            items,
            filter,
            dispatcher,
            query,
            tag,
            page,
            pageSize,
            onResult,
            paging,
            callbacks,
        )
        scope.items(
            size, null, null,
            ItemDefaults.contentType, ComposableLambda(
                true,
                1040623618,
                lambda,
            )
        )
    }
}
