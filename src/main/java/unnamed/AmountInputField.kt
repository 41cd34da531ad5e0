/*
 * Stacks the shared input field over an optional error line. The field's look and error state come
 * only from the arguments, and the trailing content goes in the field's trailing icon slot.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** An amount input with its trailing content (the currency) and, under it, its error message. */
@Composable
fun AmountInputField(
    error: LabeledComponentText?,
    value: String,
    placeholder: UiText,
    textStyle: TextStyle,
    isError: Boolean,
    onValueChange: (String) -> Unit,
    trailingContent: @Composable () -> Unit,
    keyboardOptions: KeyboardOptions,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        InputFieldComposables.InputField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            onValueChange = onValueChange,
            label = placeholder,
            textStyle = textStyle,
            isError = isError,
            trailingIcon = trailingContent,
            keyboardOptions = keyboardOptions,
        )
        // isError and error are separate arguments, so a field can be marked as an error with no
        // message under it, or show a message without the error state.
        error?.let { LabeledComponentTextView(it) }
    }
}
