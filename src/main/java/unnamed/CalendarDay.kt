package unnamed

import java.io.Serializable
import java.time.LocalDate

/**
 * Equality compares both fields, so one date with two different positions gives two distinct days.
 */
data class CalendarDay(
    val date: LocalDate,
    val position: DayPosition,
) : Serializable
