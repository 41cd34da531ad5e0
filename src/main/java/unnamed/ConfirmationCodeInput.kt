/*
 * Shows a confirmation-code entry field whose label and hint are chosen from the request type,
 * with the state's error shown both as support text and as the error flag. Typed text is passed up
 * through onCodeChange instead of being kept here, so the field shows state.code only once the
 * caller updates it. When the state carries a timer flow, a resend button is added below the
 * field. That button is fed the timer value and the in-progress flag, and pressing it hands the
 * state back through onValueChange.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

@Composable
fun ConfirmationCodeInput(
    modifier: Modifier,
    textColor: Color,
    state: ConfirmationDialogInputState,
    type: RequestKey,
    keyboardOptions: InputKeyboardOptions,
    actions: SwipeActionCallbacks,
    enabled : Boolean = true,
    onValueChange: (ConfirmationDialogInputState) -> Unit,
    onCodeChange : (String) -> Unit,
) {
    // With no inProgress flow, a remembered false is used, so inProgress.value below can always be
    // read.
    val inProgress = state.inProgress?.collectAsState()?: remember { mutableStateOf(false) }
    // Stays null when the state has no timer flow, which leaves the resend button out at the end.
    val timerState = state.timer?.collectAsState()

    Column(
        modifier = modifier
    ) {
        InputField(
            label = when(type){
                // Types outside these seven get no label, and the hint below likewise falls to
                // null for any type it does not list.
                RequestKey.EMAIL -> StringResources.resourceValue(R.string.settings_email_enter_email_code_to_confirm)
                RequestKey.PHONE -> StringResources.resourceValue(R.string.settings_phone_enter_phone_code_to_confirm)
                RequestKey.GOOGLE -> StringResources.resourceValue(R.string.ui_label_confirm_two_factor_authentication)
                RequestKey.CURRENT_EMAIL -> StringResources.resourceValue(R.string.ui_label_confirm_current_email)
                RequestKey.NEW_EMAIL -> StringResources.resourceValue(R.string.ui_label_confirm_new_email)
                RequestKey.CURRENT_PHONE -> StringResources.resourceValue(R.string.ui_label_confirm_current_phone)
                RequestKey.NEW_PHONE -> StringResources.resourceValue(R.string.ui_label_confirm_new_phone)
                else -> null
            },
            hint = when(type){
                RequestKey.EMAIL -> StringResources.resourceValue(R.string.confirmation_screen_enter_email_code)
                RequestKey.PHONE -> StringResources.resourceValue(R.string.confirmation_screen_enter_sms_code)
                RequestKey.GOOGLE -> StringResources.resourceValue(R.string.confirmation_screen_enter_2fa_code)
                // Both email-change types share the email-code hint.
                RequestKey.NEW_EMAIL,RequestKey.CURRENT_EMAIL -> StringResources.resourceValue(R.string.confirmation_screen_enter_email_code)
                RequestKey.NEW_PHONE ,RequestKey.CURRENT_PHONE -> StringResources.resourceValue(R.string.settings_phone_enter_phone_code_to_confirm)
                else -> null
            },
            supportText = state.error,
            // Input is cut to at most 64 characters
            onValueChange = { onCodeChange(it.take(64)) },
            modifier = Modifier.fillMaxWidth(),
            text = state.code,
            enabled = enabled,
            actions = actions,
            isError = state.error != null,
            keyboardOptions = keyboardOptions,
            textStyle = Theming.textStyle().copy(textColor = textColor),
        )
        ExecutorProvider.applyPadding(Modifier, 12)
        // The resend press sends the unchanged state back through onValueChange, so any actual
        // resend work is left to the caller.
        timerState?.let { ResendConfirmationCodeTextButton(it.value,inProgress.value) { onValueChange(state) } }
    }
}
