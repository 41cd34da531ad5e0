package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The code inputs of a confirmation ([state]): one field per code the server asked for, named by
 * its kind, with its error under it; typing reports ChangeCode through [onAction]. With [isEnabled],
 * a code that can be sent again offers that once its countdown ends (Resend). The [label] button,
 * enabled once every code is typed, hands the typed codes to [onSelect].
 */
@Composable
fun WalletFilterList(
    modifier: Modifier = Modifier,
    state: ConfirmationUiState,
    label: String,
    onAction: (ConfirmAction) -> Unit,
    isEnabled: Boolean,
    onSelect: (List<BatchItem>) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(24.dp)) {
        for ((type, input) in state.inputs) {
            val name = when (type) {
                RequestKey.GOOGLE -> R.string.confirmation_screen_enter_2fa_code
                RequestKey.PHONE, RequestKey.NEW_PHONE, RequestKey.CURRENT_PHONE -> R.string.confirmation_screen_enter_sms_code
                else -> R.string.confirmation_screen_enter_email_code
            }
            LabeledIconRow(label = UiText.resource(name)) {
                AppTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = input.code,
                    onValueChange = { typed -> onAction(ConfirmAction.ChangeCode(type, typed)) },
                    placeholder = UiText.resource(name),
                    isError = input.error != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
                )
            }
            input.error?.let {
                Text(it.compose(), color = LocalAppColors.current.error, style = LocalAppTypography.current.body)
            }
            val canResend = input.isCountdownRunning?.collectAsState()?.value
            if (isEnabled && canResend == true) {
                TextButton(onClick = { onAction(ConfirmAction.Resend(type, input.payload)) }) {
                    Text(UiText.resource(R.string.ui_buttons_resend).compose(), color = LocalAppColors.current.accent)
                }
            }
        }
        Buttons.primary(
            modifier = Modifier.fillMaxWidth(),
            text = UiText.Str(label),
            isEnabled = state.inputs.isNotEmpty() && state.inputs.values.all { it.code.isNotBlank() },
            isLoading = state.isLoading,
            onClick = { onSelect(state.toInputList()) }
        )
    }
}
