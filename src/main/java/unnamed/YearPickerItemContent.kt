/*
 * Renders one year cell of a date picker's year grid, marking whether it is the selected or
 * current year and reporting a click with that year.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import com.belvirel.bundle.R

@Composable
fun YearPickerItemContent(
    index: Int,
    baseYear: l31,
    pickerState: Mf1,
    scope: g50,
    yearLabel: String,
    yearDescription: String,
    selectedYear: Int,
    currentYear: Int,
    onYearSelected: (Int) -> Unit,
    datePickerColors: Hh0
) {
    // The year is baseYear.a plus index, so with baseYear.a at 2000, index 24 gives 2024.
    val yearValue = baseYear.a + index
    val yearLabelText = oI.a(yearValue)

    val yearItemModifier = Modifier.size(gj0.n, gj0.m)
        .semantics(
            mergeDescendants = false,
            properties = remember(index, pickerState, scope, yearLabel, yearDescription) {
                DayStateSetter(pickerState, index, scope, yearLabel, yearDescription)
            }
        )

    ri0.l(
        yearItemModifier,
        yearValue == selectedYear,
        yearValue == currentYear,
        { onYearSelected(yearValue) },
        true,
        String.format(
            stringResource(R.string.m3c_date_picker_navigate_to_year_description),
            yearLabelText
        ),
        datePickerColors,
        { Text(text = yearLabelText) }
    )
}
