/*
 * Lays out one month as a grid of calendar days, padded with inDays from the previous month and
 * outDays from the next.
 */
package unnamed

import java.time.LocalDate
import java.time.YearMonth

data class MonthData(
    val month: YearMonth,
    val inDays: Int,
    val outDays: Int,
) {
    val firstDay: LocalDate = month.atDay(1).minusDays(inDays.toLong())
    val previousMonth: YearMonth = month.minusMonths(1)
    val nextMonth: YearMonth = month.plusMonths(1)
    val weeks: CalendarMonth = run {
        val totalDays = inDays + outDays + month.lengthOfMonth()
        // windowed(7, 7) drops a trailing partial window, so only full weeks are kept; for
        // example, 3 in-days + 31 + 1 out-day = 35 gives five weeks.
        val days = (0 until totalDays).windowed(7, 7).map { week ->
            week.map { offset ->
                val date = firstDay.plusDays(offset.toLong())
                // Any date outside the three neighbouring months throws, for example when inDays
                // exceeds the previous month's length.
                val type = when (date.toYearMonth()) {
                    month -> DayType.MonthDate
                    previousMonth -> DayType.InDate
                    nextMonth -> DayType.OutDate
                    else -> throw IllegalArgumentException("Invalid date: $date in month: $month")
                }
                CalendarDay(date, type)
            }
        }
        CalendarMonth(month, days)
    }
}
