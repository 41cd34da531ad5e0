/*
 * Keeps one text state per requested confirmation, plus an error and a loading flag, all
 * remembered across recompositions. The confirm button packs the typed codes, each with its
 * entry's type and payload, into a Result. It then runs the caller's handler on that Result in a
 * coroutine tied to the sheet. The handler reports back through the Result's onSuccess and
 * onFailure, and loading is cleared whether it returns or throws.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import kotlinx.coroutines.launch

/**
 * The code confirmation sheet (DialogAction.Confirmation), drawn over the screen: one code field
 * per confirmation the server asked for, named by its kind (e-mail, SMS, authenticator), and the
 * confirm button, enabled once every code is typed. Confirming runs [onCategoryChanged] with the
 * codes; its success closes the sheet through [titleRes], its failure shows the error under the
 * fields. [providedTags] adds the masked login the sign-up code went to. The close icon closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionFilterSheets(
    providedTags: DialogAction.Confirmation.CustomType?,
    optionsSheet: List<DialogAction.Confirmation.Data>,
    onCategoryChanged: suspend DialogAction.Confirmation.Result.() -> Unit,
    titleRes: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Keyed on optionsSheet, so a new list of confirmations starts again with empty codes;
    // codes[index] always belongs to optionsSheet[index].
    val codes = remember(optionsSheet) { optionsSheet.map { mutableStateOf("") } }
    var error by remember { mutableStateOf<UiText?>(null) }
    var isLoading by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .verticalScroll(rememberScrollState())
    ) {
        Toolbar(
            title = UiText.resource(R.string.ui_label_confirmation),
            containerColor = LocalAppColors.current.surface,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = titleRes
        )
        Column(modifier = Modifier.padding(horizontal = ScreenHorizontalPadding)) {
            // Only a sign-up confirmation gets the line naming the login the code went to; any
            // other custom type, or none, adds nothing.
            if (providedTags is DialogAction.Confirmation.CustomType.SignUp) {
                Text(
                    text = UiText.resource(R.string.auth_we_send_code_to).compose() + " " + providedTags.shortLogin,
                    modifier = Modifier.padding(top = 24.dp),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body
                )
            }
            // The label follows the confirmation's type: the authenticator key gets the 2FA text,
            // any of the three phone keys the SMS text, and every other key falls back to the
            // e-mail text.
            optionsSheet.forEachIndexed { index, data ->
                val label = when (RequestKey.fromValue(data.type)) {
                    RequestKey.GOOGLE -> R.string.confirmation_screen_enter_2fa_code
                    RequestKey.PHONE, RequestKey.NEW_PHONE, RequestKey.CURRENT_PHONE -> R.string.confirmation_screen_enter_sms_code
                    else -> R.string.confirmation_screen_enter_email_code
                }
                LabeledIconRow(modifier = Modifier.padding(top = 24.dp), label = UiText.resource(label)) {
                    // Input with any non-digit is dropped whole, so pasting "12a4" leaves the
                    // field as it was; an empty string passes, which lets the field be cleared.
                    // Every field shows the error state while any error is set.
                    AppTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = codes[index].value,
                        onValueChange = { typed -> if (typed.all { it.isDigit() }) codes[index].value = typed },
                        placeholder = UiText.resource(label),
                        isError = error != null,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
                    )
                }
            }
            // The message of the last failed attempt; starting the next confirm clears it.
            error?.let {
                Text(it.compose(), modifier = Modifier.padding(top = 8.dp), color = LocalAppColors.current.error)
            }
            Spacer(Modifier.padding(top = 32.dp))
            // Enabled once no field is blank; with an empty optionsSheet, all() is true and the
            // button is enabled at once. The codes are copied into items at the click, so typing
            // while the check runs does not change what is sent.
            Buttons.primary(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.ui_buttons_confirm),
                isEnabled = codes.all { it.value.isNotBlank() },
                isLoading = isLoading,
                onClick = {
                    val items = optionsSheet.mapIndexed { index, data ->
                        DialogAction.Confirmation.Result.Item(data.type, codes[index].value, data.payload)
                    }
                    isLoading = true
                    error = null
                    scope.launch {
                        // onSuccess closes the sheet through the same callback as the close icon.
                        // onFailure turns a String such as "Wrong code" into UiText.Str("Wrong
                        // code") and keeps a UiText as it is. A null or any other value shows the
                        // generic error.
                        val result = DialogAction.Confirmation.Result(
                            confirmList = items,
                            onSuccess = titleRes,
                            onFailure = { failure ->
                                error = failure as? UiText ?: (failure as? String)?.let { UiText.Str(it) } ?: UiText.somethingWentWrong
                            }
                        )
                        // The finally block resets loading whether the handler returns, throws or
                        // is cancelled with the sheet's scope.
                        try {
                            result.onCategoryChanged()
                        } finally {
                            isLoading = false
                        }
                    }
                }
            )
        }
    }
}
