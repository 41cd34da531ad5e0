/*
 * Wraps Material's OutlinedTextField in the app's palette and body typography. Each optional
 * UiText (placeholder, label, message) becomes a Text slot only when it is given; when it is null
 * the slot is null and nothing is drawn there. The message goes into the supportingText slot.
 * maxLines follows singleLine by default: 1 when single-line, otherwise Int.MAX_VALUE.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The app's one-line text field in the theme's colours; the placeholder shows while it is empty, and
 * the message (an error's, say) under it.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: UiText? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    textStyle: TextStyle = LocalAppTypography.current.body,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    colors: TextFieldColors? = null,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    label: UiText? = null,
    message: UiText? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    // The palette is read once here and used both by the placeholder's text colour and by the
    // default colours below.
    val appColors = LocalAppColors.current
    // A non-null colors argument replaces all the defaults, but the placeholder keeps textTertiary
    // either way because its Text sets that colour itself. With null colors, text uses
    // textPrimary, and the border is accent when focused, border when not, and error when isError
    // is set. Colours not named here stay at OutlinedTextFieldDefaults.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        placeholder = placeholder?.let { { Text(it.compose(), color = appColors.textTertiary) } },
        label = label?.let { { Text(it.compose()) } },
        trailingIcon = trailingIcon,
        isError = isError,
        supportingText = message?.let { { Text(it.compose()) } },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        colors = colors ?: OutlinedTextFieldDefaults.colors(
            focusedTextColor = appColors.textPrimary,
            unfocusedTextColor = appColors.textPrimary,
            focusedBorderColor = appColors.accent,
            unfocusedBorderColor = appColors.border,
            errorBorderColor = appColors.error,
            cursorColor = appColors.accent,
        ),
    )
}
