/*
 * Fetches every page concurrently in the caller's scope and orders the results by next cursor. It
 * then concatenates their items and emits the merged list paired with the first result's cursor.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector

class TicketsPaginationFactory(
    private val totalPages: String,
    private val repository: QueryFlowCollector,
    private val collector: FlowCollector<Resource.ResourceState<Pair<List<SupportTicketModel>, String?>, String>>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A non-numeric total means one page; a total below 1 fetches nothing but still emits an
        // empty list.
        val maxPage = totalPages.toIntOrNull() ?: 1
        val deferredPages = (1..maxPage).map { page ->
            scope.async { FetchPageTicketsLambda(repository, page)() }
        }
        val results: List<LookupPayload?> = deferredPages.awaitAll().sortedWith(TicketIdComparator())
        // Failed fetches sort last, so this is null only when every fetch failed or none ran.
        val nextPage = results.firstOrNull()?.paginate?.nextCursor
        val mergedList: MutableList<SupportTicketModel> = results
            .mapNotNull { page -> page?.items?.toMutableList() }
            .fold(mutableListOf()) { acc, list -> acc.apply { addAll(list) } }
        FlowUseCase.emitValue(collector, mergedList to nextPage)
    }
}
