/*
 * Picks a month in the displayed year from the selection's start month, looks up that month's
 * index in calendarState and passes it with the list state to LazyListState.k. Nothing happens
 * when the month has no index.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import java.time.Month
import java.time.YearMonth

suspend fun scrollToSelectedYear(
    calendarState: CalendarState,
    currentDate: YearMonth,
    firstHeaderIndex: Int,
    lastHeaderIndex: Int,
    displayingYear: IntState,
    selection: MutableState<DateRange>
) {
    val currentMonth = when (displayingYear.readInt()) {
        YearBounds.currentYear() -> {
            // In the current year the month is capped at today's month. A start in October with a
            // current date in March gives 3.
            val max = selection.value.start?.monthValue ?: Month.DECEMBER.value
            if (max > currentDate.monthValue) currentDate.monthValue else max
        }
        firstHeaderIndex -> {
            val min = selection.value.start?.monthValue ?: Month.JANUARY.value
            if (min < lastHeaderIndex) lastHeaderIndex else min
        }
        else -> selection.value.start?.monthValue ?: Month.JANUARY.value
    }

    val monthIndex = calendarState.indexOf(YearMonth.of(displayingYear.readInt(), currentMonth))
    if (monthIndex != null) LazyListState.k(calendarState.listState, monthIndex)
}
