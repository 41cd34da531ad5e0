/*
 * Holds every argument of a date picker composable call, so that call can be replayed with a new
 * Composer by passing them all to ri0.j.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class DatePickerRestartLambda(
    val selectedDate: Long?,
    val displayedDate: Long,
    val onSelectedDateChange: (Long) -> Unit,
    val onDisplayedDateChange: (Long) -> Unit,
    val calendar: pI,
    val range: l31,
    val formatter: Rh0,
    val dateFilter: Tr2,
    val colors: Hh0,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The flags parameter is unused; only the stored changed value, with its low bit set, goes
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ri0.j(
            selectedDate,
            displayedDate,
            onSelectedDateChange,
            onDisplayedDateChange,
            calendar,
            range,
            formatter,
            dateFilter,
            colors,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
