/*
 * Holds one calendar month's layout and its UTC start instant in millis.
 */
package unnamed

internal data class CalendarMonth2(
    val year: Int,
    val month: Int,
    val numberOfDays: Int,
    val daysFromStartOfWeekToFirstOfMonth: Int,
    val startUtcTimeMillis: Long,
) {
    /**
     * Reports itself under the name CalendarMonth.
     */
    override fun toString(): String =
        "CalendarMonth(year=$year, month=$month, numberOfDays=$numberOfDays, " +
            "daysFromStartOfWeekToFirstOfMonth=$daysFromStartOfWeekToFirstOfMonth, " +
            "startUtcTimeMillis=$startUtcTimeMillis)"
}
