/*
 * Suspending callback that calls f on the list state with one less than h(), ignoring an
 * IllegalArgumentException; the scope argument is not used.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

internal class DatePickerScrollContinuation(
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            listState.f(listState.h() - 1)
        } catch (e: IllegalArgumentException) {
            // A rejected scroll target is ignored.
        }
    }
}
