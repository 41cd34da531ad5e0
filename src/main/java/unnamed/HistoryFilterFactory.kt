/*
 * Holds a fixed set of history paging parameters and, on each invoke, builds a new
 * HistoryPagingSource from them, so each call returns a separate source.
 */
package unnamed

import java.util.Locale

class HistoryFilterFactory(
    val from: Long?,
    val to: Long?,
    val filter: HistoryFilter,
    val pageSize: Int,
    val sortOrder: SortOrder,
    val locale: Locale
) : () -> HistoryPagingSource {

    override fun invoke(): HistoryPagingSource = HistoryPagingSource(
        from,
        to,
        filter,
        pageSize,
        sortOrder,
        locale
    )
}
