/*
 * Two composable wrappers that place the shared InputField inside a row layout with supporting
 * text. Both pass value, onValueChange and the keyboard, transformation and colour settings
 * through unchanged, so the caller owns the text state. inputField fills the row's text slot with
 * an optional placeholder whose colour follows the error and enabled state. labeledInputField puts
 * a label row with helper text around the field and adds a clear button as its trailing icon.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.InputFieldComposables.InputField

/**
 * isError reaches both the row and the field, so the message area and the field are marked as
 * errors together; label becomes the field's own placeholder.
 */
@Composable
fun inputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: FieldPlaceholder? = null,
    label: UiText? = null,
    enabled: Boolean = true,
    keyboardOptions: ab1 = ab1.g,
    keyboardActions: Wa1 = Wa1(null, null, 63),
    isError: Boolean = false,
    message: FieldMessage? = null,
    visualTransformation: Cf3 = Cf3.a.a,
    colors: InputFieldColors = inputFieldColors(),
) {
    // The text slot is always composed, but it draws nothing when placeholder is null.
    IconTextRow(
        modifier = modifier,
        message = message,
        isError = isError,
        text = {
            // Error colour wins over the disabled colour.
            val color = when {
                isError -> LocalAppColors.current.error
                // Only an enabled field that is not in error gets the secondary text colour.
                !enabled -> LocalAppColors.current.textDisabled
                else -> LocalAppColors.current.textSecondary
            }
            if (placeholder != null) {
                // The placeholder's inline content is passed along with its text, so embedded
                // items keep their slots.
                IconText(
                    text = placeholder.text,
                    color = color,
                    inlineContent = placeholder.inlineContent,
                )
            }
        },
        content = {
            InputField(
                modifier = Modifier.fillMaxWidth(1f),
                value = value,
                onValueChange = onValueChange,
                placeholder = label,
                enabled = enabled,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                colors = colors,
            )
        }
    )
}

/**
 * hint has no default, so callers must pass it even when it is null; it becomes the field's
 * placeholder, while label heads the row.
 */
@Composable
fun labeledInputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: UiText,
    hint: UiText?,
    isRequired: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: ab1 = ab1.g,
    keyboardActions: Wa1 = Wa1(null, null, 63),
    isError: Boolean = false,
    helperText: UiText? = null,
    visualTransformation: Cf3 = Cf3.a.a,
    colors: InputFieldColors = inputFieldColors(),
) {
    // isRequired goes only to the label row. The clear button is enabled only when the field is
    // enabled and not read-only; for example, enabled true and readOnly true gives false, so it
    // cannot change a value the user cannot edit.
    LabeledIconRow(
        modifier = modifier,
        text = label,
        helperText = helperText,
        isError = isError,
        isRequired = isRequired,
        enabled = enabled,
        content = {
            InputField(
                modifier = Modifier.fillMaxWidth(1f),
                value = value,
                onValueChange = onValueChange,
                placeholder = hint,
                trailingIcon = {
                    ClearValueButton(
                        value = value,
                        onValueChange = onValueChange,
                        enabled = enabled && !readOnly
                    )
                },
                enabled = enabled,
                readOnly = readOnly,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                colors = colors,
            )
        }
    )
}
