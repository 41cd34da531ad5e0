package unnamed

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's input fields: text, placeholder, border (also the indicator line of a
 * lined field) and container, the same whether focused or not; errors in the theme's error colour.
 */
@Composable
fun inputFieldColors(
    textColor: Color = LocalAppColors.current.inputText,
    placeholderColor: Color = LocalAppColors.current.placeholder,
    borderColor: Color = LocalAppColors.current.inputBorder,
    backgroundColor: Color = LocalAppColors.current.inputBackground,
): TextFieldColors {
    val colors = LocalAppColors.current
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        disabledTextColor = colors.textDisabled,
        errorTextColor = textColor,
        focusedContainerColor = backgroundColor,
        unfocusedContainerColor = backgroundColor,
        disabledContainerColor = backgroundColor,
        errorContainerColor = backgroundColor,
        cursorColor = colors.cursorColor,
        errorCursorColor = colors.error,
        focusedBorderColor = borderColor,
        unfocusedBorderColor = borderColor,
        disabledBorderColor = colors.disabled,
        errorBorderColor = colors.error,
        focusedPlaceholderColor = placeholderColor,
        unfocusedPlaceholderColor = placeholderColor,
        disabledPlaceholderColor = placeholderColor,
        errorPlaceholderColor = placeholderColor,
    )
}
