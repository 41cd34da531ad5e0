/*
 * Renders a scrollable form with one merchant-name text field and a create button; the caller owns
 * the text and the loading flag, and gets edits and submit requests back through callbacks. The
 * keyboard's Done action and the button both go through one remembered submit lambda, which hides
 * the soft keyboard before calling onCreateMerchant.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
internal fun MerchantNameField(
    value: String,
    isLoading: Boolean,
    onCreateMerchant: () -> Unit,
    onValueChange: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    val label = buildAnnotatedString {
        withStyle(LocalAppTypography.current.fieldLabel.toSpanStyle()) {
            append(stringResource(R.string.create_merchant_merchant_name))
        }
    }

    // Hides the keyboard before submitting
    val onSubmit = remember {
        {
            // The controller can be null when no software keyboard controller is provided; the
            // safe call then skips hiding, and the submit callback still runs.
            keyboardController?.hide()
            onCreateMerchant()
        }
    }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Dimens.horizontalPadding, vertical = 32.dp)
            .screenInsetsPadding(),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        AppTextField(
            value = value,
            onValueChange = onValueChange,
            label = UiText.Str(label.text),
            placeholder = UiText.resource(R.string.create_merchant_enter_a_merchant_name),
            message = UiText.resource(R.string.ui_errors_the_maximum_length_is_20_characters),
            keyboardActions = KeyboardActions(
                onDone = { onSubmit() },
            )
        )

        // The button is enabled only for 1 to 20 characters, matching the length message shown
        // under the field: an empty name or a 21-character name disables it, while a 20-character
        // name enables it.
        AppButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = UiText.resource(R.string.create_merchant_create_merchant),
            enabled = value.isNotEmpty() && value.length <= 20,
            isLoading = isLoading,
            onClick = onSubmit
        )
    }
}
