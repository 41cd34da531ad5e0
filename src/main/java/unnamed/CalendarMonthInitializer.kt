/*
 * Returns a fresh CalendarState built from its five stored settings each time it is invoked, with
 * the sixth CalendarState argument always null.
 */
package unnamed

import java.time.DayOfWeek
import java.time.YearMonth

public class CalendarMonthInitializer(
    public val minMonth: YearMonth,
    public val maxMonth: YearMonth,
    public val firstDayOfWeek: DayOfWeek,
    public val currentMonth: YearMonth,
    public val outDateStyle: OutDateStyle,
) : () -> CalendarState {

    override fun invoke(): CalendarState =
        CalendarState(minMonth, maxMonth, firstDayOfWeek, currentMonth, outDateStyle, null)
}
