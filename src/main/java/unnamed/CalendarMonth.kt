/*
 * Holds a serializable month and its weeks of days, and defines equality, hashing and text from
 * the month plus only the first and last day.
 */
package unnamed

import java.io.Serializable
import java.time.YearMonth

class CalendarMonth(
    val month: YearMonth,
    val weeks: ArrayList<List<CalendarDay2>>
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as CalendarMonth

        if (month != other.month) return false
        // Middle days are never compared, so two months with the same edge days count as equal;
        // empty weeks make first() or last() throw.
        if (weeks.first().first() != other.weeks.first().first()) return false
        if (weeks.last().last() != other.weeks.last().last()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = month.hashCode()
        result = 31 * result + weeks.first().first().hashCode()
        result = 31 * result + weeks.last().last().hashCode()

        return result
    }

    override fun toString(): String {
        return "CalendarMonth { first = ${weeks.first().first()}, last = ${weeks.last().last()} } "
    }
}
