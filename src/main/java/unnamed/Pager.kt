/*
 * Contract for a paged source of keyed items. Callers observe progress through a StateFlow of
 * PaginationState and drive loading with reset, pause, retry and refresh. Config holds the
 * prefetch distance, the initial page count and whether to load eagerly.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface Pager<T : KeyedItem> {

    val state: StateFlow<PaginationState<T>>

    fun reset()

    fun setPaused(paused: Boolean)

    fun retry()

    fun refresh()

    data class Config(
        val prefetchDistance: Int,
        val initialLoadPageCount: Int,
        val loadEagerly: Boolean,
    ) {
        // Starts from loadEagerly and folds in the other two fields with a factor of 31.
        override fun hashCode(): Int {
            var result = loadEagerly.hashCode()
            result = result * 31 + prefetchDistance.hashCode()
            return result * 31 + initialLoadPageCount.hashCode()
        }

        override fun toString(): String =
            "Config(loadEagerly=$loadEagerly, prefetchDistance=$prefetchDistance, " +
                "initialLoadPageCount=$initialLoadPageCount)"
    }
}
