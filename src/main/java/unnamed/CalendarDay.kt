/*
 * Pairs a calendar date with its DayPosition as a serializable value.
 */
package unnamed

import java.io.Serializable
import java.time.LocalDate
import com.kizitonwose.calendar.core.DayPosition

data class CalendarDay(
    val date: LocalDate,
    val position: DayPosition,
) : Serializable
