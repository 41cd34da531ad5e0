/*
 * Lays out a calendar's weekday header as one row with an equal-width, centred cell per day, in
 * the order of the given list.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** The calendar's weekday row: each of [daysOfWeek] by its short name, in the calendar's order. */
@Composable
fun DaysOfWeekTitle(modifier: Modifier?, daysOfWeek: List<DayOfWeek>) {
    // A null modifier falls back to a plain Modifier, and the row always spans the full width.
    Row(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        for (dayOfWeek in daysOfWeek) {
            // Names come in short form for the device's default locale, and weight(1f) gives every
            // cell an equal share, so seven days take a seventh each.
            Text(
                text = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                modifier = Modifier.weight(1f),
                color = LocalColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = ThemeHost.LocalTypography.current.caption,
            )
        }
    }
}
