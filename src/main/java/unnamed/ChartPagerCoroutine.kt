package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that moves the chart pager to [page].
 */
class ChartPagerCoroutine(
    private val state: ChartPagerState,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until scrolling returns; the passed scope is not used.
        PagerScrolling.scrollToPage(state, page)
    }
}
