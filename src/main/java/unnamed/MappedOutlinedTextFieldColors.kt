package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Immutable group of seven colors for an outlined text field, compared by value because it is a
 * data class.
 */
public data class MappedOutlinedTextFieldColors(
    val textColor: Color,
    val borderColor: Color,
    val headerColor: Color,
    val containerColor: Color,
    val placeholderColor: Color,
    val hintColor: Color,
    val errorColor: Color
)
