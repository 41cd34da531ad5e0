/*
 * Renders a DialogAction.DateSelection as a Material date picker dialog. The config's local dates
 * become UTC-midnight milliseconds for the picker state, and that state limits which days can be
 * picked. The confirm button turns the picked milliseconds back into a LocalDate for
 * config.onApply, then closes through onDismiss.
 */
package unnamed

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The date picker of [DialogAction.DateSelection]: it opens on the preselected day, offers no day
 * before minSelectableDate, and hands the picked day to onApply when confirmed.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class DateSelectionContentHolder(override val config: DialogAction.DateSelection) :
    DialogActionContent {
    @Composable
    override fun Content(onAction: (DialogAction) -> Unit, onDismiss: () -> Unit) {
        // The picker counts days in UTC milliseconds.
        val minDay = config.minSelectableDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
        // The state keeps the picked day across recompositions, and the initial day and the lower
        // bound are read from config when it is first made.
        val state = rememberDatePickerState(
            initialSelectedDateMillis = config.preselectedDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli(),
            selectableDates = object : SelectableDates {
                // With no minimum every day is selectable. Otherwise a day passes when its
                // UTC-midnight millis are at or after the minimum's, so the minimum day itself can
                // be picked.
                override fun isSelectableDate(utcTimeMillis: Long) = minDay == null || utcTimeMillis >= minDay
            },
        )
        // Confirm is enabled only once a day is picked, and cancel and a tap outside both close
        // the dialog through onDismiss without calling onApply.
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    enabled = state.selectedDateMillis != null,
                    onClick = {
                        state.selectedDateMillis?.let {
                            // Reading the millis back in UTC gives the same calendar day the
                            // picker showed, whatever the device's time zone.
                            config.onApply(LocalDate.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC))
                        }
                        onDismiss()
                    },
                ) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
            },
        ) {
            DatePicker(state = state)
        }
    }
}
