package unnamed

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's text field colours with the text (and, where given, the cursor and the border) in the
 * colours asked for; what is not given keeps the theme's.
 */
@Composable
fun textFieldColors(
    textColor: Color,
    cursorColor: Color? = null,
    borderColor: Color? = null,
): TextFieldColors {
    val appColors = LocalAppColors.current
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        focusedBorderColor = borderColor ?: appColors.accent,
        unfocusedBorderColor = borderColor ?: appColors.border,
        errorBorderColor = appColors.error,
        cursorColor = cursorColor ?: appColors.accent,
    )
}
