/*
 * Draws a titled list of period options, with one DateSelectItem per option keyed by its type. A
 * label is the option's default text resource unless the option is a custom period with a start
 * date, which shows that date or a range instead. Taps reach one remembered OptionClickHandler. A
 * custom period first sends a range-picker action through onAction and reaches the handler only
 * from that action's callback.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.ThemeHost.LocalTypography

@Composable
public fun PeriodSelector(options: List<SelectableDateTypeUiModel>, onCustomOptionClick: (List<SelectableDateTypeUiModel>) -> Unit, onAction: (DialogAction) -> Unit) {
    // An empty list draws nothing, not even the title.
    if (options.isEmpty()) return

    // Keyed on options, so the same handler survives recomposition until a different list arrives.
    val onOptionClick = androidx.compose.runtime.remember(options) {
        OptionClickHandler(options, onCustomOptionClick)
    }

    Column {
        Text(
            text = stringResource(R.string.ui_selectors_period),
            modifier = Modifier.padding(horizontal = Dimens.SmallSpacing),
            color = LocalColors.current.textColor,
            style = LocalTypography.current.titleStyle
        )
        Spacer(modifier = Modifier.height(14.dp))
        // Keying each row by type keeps its composition state tied to that option if the list
        // changes order.
        options.forEach { option: SelectableDateTypeUiModel ->
            key(option.type) {
                DateSelectItem(
                    optionText = run {
                        val type = option.dateSelection

                        // Only a custom period with a stored selection gets a date label; every
                        // other case falls back to defaultTextResId.
                        if (type != null && option.type === DatePeriod.CUSTOM_PERIOD) {
                            val locale = LocalLocaleSettings.current.locale

                            val start = type.from

                            val end = type.to

                            if (start != null) {
                                // When from equals to, or there is no end, only the start date
                                // shows; two different days are joined as "start - end".
                                if (start.equals(end) || end == null) {
                                    start.formatDate("MMM d, yyyy", locale)
                                } else {
                                    "${start.formatDate("MMM d, yyyy", locale)} - ${end.formatDate("MMM d, yyyy", locale)}"
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }?.let { text: String ->
                        UiText.Str(text)
                    } ?: StringValues.resourceValue(option.defaultTextResId),
                    isSelected = option.selected,
                    onClick = {
                        // A custom period opens the range picker and is picked with the days chosen
                        // there; any other option is picked at once.
                        if (option.type === DatePeriod.CUSTOM_PERIOD) {
                            // The picker opens on the current from and to; its callback hands the
                            // handler a copy holding the chosen range.
                            val action = DialogAction.DateRangeSelection(option.dateSelection?.from, option.dateSelection?.to) { start, end ->
                                onOptionClick(option.copy(dateSelection = DateRange(start, end)))
                            }
                            onAction(action)
                        } else {
                            onOptionClick(option)
                        }
                    }
                )
            }
        }
    }
}
