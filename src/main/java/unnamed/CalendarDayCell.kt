/*
 * Draws one day of a calendar grid as a centred label clipped to a circle, which reports taps
 * through onDateSelected with that day's date. The day equal to currentDate gets a primary-colour
 * background and secondary-colour text, and every other day gets primary-colour text. Colours and
 * the label style come from ThemeHost composition locals.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import java.time.LocalDate

@Composable
internal fun CalendarDayCell(
    day: CalendarDay,
    currentDate: LocalDate,
    rangeType: DateRange,
    maxDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit
) {
    // Set by the day decoration while the modifier is materialized, before the label is composed
    var textColor = remember { Color.Unspecified }

    val primaryColor = ThemeHost.systemBarsStyleLocal.current.primary
    val secondaryColor = ThemeHost.systemBarsStyleLocal.current.secondary

    val date = day.date
    // True only for days that belong to the shown month, not leading or trailing days, and, when
    // maxDate is given, only for dates on or after it. Recomputed when day or maxDate changes.
    val isEnabled = remember(day, maxDate) {
        day.position == DayPosition.MonthDate &&
                (maxDate == null || date >= maxDate)
    }

    Box(
        modifier = Modifier
            .padding(vertical = 3.dp)
            .fillMaxSize()
            .composed {
                // Selection is exact date equality, so at most one cell in a month is highlighted.
                val isSelected = date == currentDate
                textColor = if (isSelected) secondaryColor else primaryColor
                if (isSelected) Modifier.background(primaryColor) else Modifier
            }
            .clip(CircleShape)
            .clickable(enabled = isEnabled) {
                onDateSelected(day.date)
            },
        contentAlignment = Alignment.Center
    ) {
        // Shows only the day-of-month number, for example 7 for the seventh, in the colour the
        // decoration chose.
        Text(
            text = date.dayOfMonth.toString(),
            color = textColor,
            style = ThemeHost.typographyLocal.current.labelStyle
        )
    }

}
