package unnamed

import androidx.compose.runtime.Composable

/**
 * The date-range picker of a [DialogAction.DateRangeSelection] in a sheet: the calendar opens on the
 * selection's days, its Apply hands the chosen ones to onApply, and Apply or close dismisses it.
 */
@Composable
fun DialogAction.DateRangeSelection.DateRangeContent(onDismiss: () -> Unit) {
    val selection = this
    DismissibleSheet(onDismiss = onDismiss) {
        DateSelectionComponent(
            true,
            selection.startDate,
            selection.endDate,
            null,
            false,
            selection.onApply,
            onDismiss
        )
    }
}
