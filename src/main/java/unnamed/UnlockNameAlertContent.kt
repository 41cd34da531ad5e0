/*
 * Renders one additional-input field, plus a name alert when the field is the counterparty name.
 * The function keeps no local text state: each edit calls onNameChanged with a copy of state that
 * carries the new text. The caller must pass that copy back in; otherwise the field keeps showing
 * the old text. The field is marked required unless its input type is CALENDAR, and it always gets
 * a calendar trailing icon composable. The alert is an icon above a message in the theme's alert
 * color. It depends only on the field type, not on what has been typed.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

@Composable
fun UnlockNameAlertContent(
    state: AdditionalInput,
    onNameChanged: (AdditionalInput) -> Unit
) {
    // Label, required flag and alert all come from state.type, so the same composable serves any
    // field type.
    InputField(
        modifier = Modifier.fillMaxWidth(),
        value = state.text,
        onValueChange = { value -> onNameChanged(state.copy(text = value)) },
        label = StringValues.resourceValue(state.type.labelRes),
        isRequired = state.type.inputType != InputType.CALENDAR,
        trailingIcon = {
            CalendarIconContent(state)
        },
        padding = Padding(0.dp, 0.dp, 0.dp, 0.dp),
        inputFieldStyle = InputFieldStyle.LINED,
        textStyle = TextStyleFactory
            .createTextStyle()
            .copy(color = ThemeHost.systemBarsStyleLocal.current.inputTextColor)
    )
    // The check is on the field type alone, so the alert appears even when the entered name is
    // empty or valid.
    if (state.type == TravelRuleFieldType.CounterPartyName) {
        Column(horizontalAlignment = AlignmentConstants.StartHorizontal) {
            TintedIcon(
                modifier = Modifier.size(20.dp),
                icon = R.drawable.ic_alert_circle,
                tint = ThemeHost.systemBarsStyleLocal.current.alertColor
            )

            // The 4dp start padding offsets the message slightly from the icon's left edge in the
            // start-aligned column.
            Text(
                text = StringValues.stringResource(id = R.string.unlock_transaction_please_enter_valid_name),
                color = ThemeHost.systemBarsStyleLocal.current.alertColor,
                style = ThemeHost.contextLocal.current.bodyMedium,
                modifier = Modifier
                    .padding(start = 4.dp)
            )
        }
    }
}
