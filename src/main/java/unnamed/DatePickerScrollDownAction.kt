/*
 * Scrolls the given calendar state down by three items from its first visible index when invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DatePickerScrollDownAction(private val state: CalendarDay) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val current = state
        val i = current.firstVisibleIndex() + 3
        CalendarDay.scrollToIndex(current, i)
    }
}
