/*
 * Draws a labelled text field with an optional error message beneath it, stacked in a column. The
 * shown text is always the caller's value, and each edit goes back out through onValueChange, so
 * the caller must pass the new value back in.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The form fields the coin listing form calls: a labelled text field with its placeholder, and the
 * field's error under it.
 */
object InputFieldComposables2 {

    /** [multiline] lets the text wrap over several lines; a non-null [error] is shown under the field. */
    @Composable
    fun labeledInputField(
        modifier: Modifier = Modifier,
        value: String,
        onValueChange: (String) -> Unit,
        label: UiText,
        placeholder: UiText?,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        multiline: Boolean = false,
        isError: Boolean = false,
        error: UiText? = null,
    ) {
        // The 4dp spacing applies only between children, so with no error message there is no gap
        // under the field.
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // singleLine is the inverse of multiline, so the default gives a one-line field.
            // isError only sets the field's error styling and is separate from error, so styling
            // and message can appear independently.
            AppTextField(
                modifier = Modifier.fillMaxWidth(),
                value = value,
                onValueChange = onValueChange,
                placeholder = placeholder,
                isError = isError,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = !multiline,
                label = label,
            )
            // The message is drawn whenever error is non-null, even when isError is false.
            if (error != null) {
                // The message is inset 4dp on each side and drawn in the theme's error colour and
                // caption style.
                Text(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    text = error.compose(),
                    color = LocalAppColors.current.error,
                    style = LocalAppTypography.current.caption,
                )
            }
        }
    }
}
