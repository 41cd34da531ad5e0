/*
 * Builds the modifier that decorates one calendar cell against a selected date range, and reports
 * a color for the cell through onDateSelected. Month dates go through ordered cases where the
 * first match wins. In-dates and out-dates always report transparent and take only vertical
 * padding, and only when the range spans more than one month.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import java.time.LocalDate

class DateCellModifier(
    val range: DateRange,
    val cell: DateCell,
    val today: LocalDate,
    val onDateSelected: (Color) -> Unit,
    val selectedBackground: Color,
    val rangeBackground: Color,
    val maxDate: LocalDate?
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        var dayModifier = modifier
        val theme = LocalSystemBars.current
        val activeColor = theme.primaryColor()
        val inactiveColor = theme.secondaryColor()

        val startDate = range.start
        // With spacing at 0.dp, every padding call below adds no space, so only the backgrounds
        // and the border change what is drawn.
        val spacing = 0.dp
        val endDate = range.end
        val cellDate = cell.date

        when (cell.position) {

            CellType.MonthDate -> {
                when {
                    // Checked first, so a day after today reports the active color and gets no
                    // circle or band, even when it is the range start or end.
                    cellDate.isAfter(today) -> {
                        onDateSelected(activeColor)
                    }

                    startDate == cellDate && endDate == null -> {
                        onDateSelected(theme.tertiaryColor())
                        dayModifier = dayModifier
                            .padding(spacing)
                            .background(selectedBackground, CircleShape)
                    }

                    cellDate == startDate -> {
                        onDateSelected(theme.tertiaryColor())
                        // The band is drawn first and the circle on top of it; for a one-day
                        // range, start equals end and the band is transparent, so only the circle
                        // shows.
                        dayModifier = dayModifier
                            .padding(vertical = spacing)
                            .background(
                                if (startDate == endDate) Color.Transparent else rangeBackground,
                                RangeEdgeShape(true)
                            )
                            .padding(horizontal = spacing)
                            .background(selectedBackground, CircleShape)

                    }

                    // Strict comparisons leave both ends to their own branches: for a range over
                    // days 5 to 9 of a month, days 6 to 8 get the plain band.
                    startDate != null && endDate != null &&
                            cellDate > startDate && cellDate < endDate -> {
                        onDateSelected(inactiveColor)
                        dayModifier = dayModifier
                            .padding(vertical = spacing)
                            .background(rangeBackground, RectangleShape)
                    }

                    cellDate == endDate -> {
                        onDateSelected(theme.tertiaryColor())
                        dayModifier = dayModifier
                            .padding(vertical = spacing)
                            .background(rangeBackground, RangeEdgeShape(false))
                            .padding(horizontal = spacing)
                            .background(selectedBackground, CircleShape)

                    }

                    // Today gets a 1.dp outline only when none of the range cases above matched.
                    cellDate == today -> {
                        onDateSelected(inactiveColor)
                        dayModifier = dayModifier
                            .padding(spacing)
                            .border(1.dp, theme.onSurface(), CircleShape)
                    }

                    // Past days before maxDate report the active color; with a null maxDate they
                    // fall through to the inactive case.
                    maxDate != null && cellDate < maxDate -> {
                        onDateSelected(activeColor)
                    }

                    else -> {
                        onDateSelected(inactiveColor)
                    }
                }
            }

            CellType.InDate -> {
                onDateSelected(Color.Transparent)
                // A range inside one month leaves in-dates with nothing but the transparent color.
                if (startDate != null && endDate != null &&
                    startDate.yearMonth != endDate.yearMonth
                ) {
                    if (cellDate.yearMonth != startDate.yearMonth) {
                        // The range must contain the first day of the month after the cell's
                        // month, and that day must not be the range start.
                        val nextMonthFirstDay = cellDate.yearMonth.plusMonths(1).atDay(1)
                        if (nextMonthFirstDay >= startDate && nextMonthFirstDay <= endDate && startDate != nextMonthFirstDay) {
                            dayModifier = dayModifier.padding(vertical = spacing)
                        }
                    } else {
                        dayModifier = dayModifier.padding(vertical = spacing)
                    }
                }
            }

            CellType.OutDate -> {
                onDateSelected(Color.Transparent)
                if (startDate != null && endDate != null &&
                    startDate.yearMonth != endDate.yearMonth
                ) {
                    if (cellDate.yearMonth != endDate.yearMonth) {
                        // Mirrors the in-date case: the range must contain the last day of the
                        // month before the cell's month, and that day must not be the range end.
                        val previousMonthLastDay = cellDate.yearMonth.minusMonths(1).atEndOfMonth()
                        if (previousMonthLastDay >= startDate && previousMonthLastDay <= endDate && endDate != previousMonthLastDay) {
                            dayModifier = dayModifier.padding(vertical = spacing)
                        }
                    } else {
                        dayModifier = dayModifier.padding(vertical = spacing)
                    }
                }
            }
        }

        return dayModifier
    }
}
