/*
 * Renders a text field whose input sits inside a labelled frame with helper text and a decoration
 * box. One interaction state from rememberFieldInteractions feeds the colour lookup, the
 * decoration box, its container and the input, so they all reflect the same interactions.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TextField(
    modifier: Modifier = Modifier,
    label: UiText? = null,
    helperText: UiText? = null,
    contentPadding: PaddingValues = PaddingValues(),
    value: String,
    placeholderStyle: PlaceholderStyle = PlaceholderStyle.Default,
    textStyle: TextStyleBundle,
    color: ColorToken = defaultFieldColors().copy(
        textSelectionColors = SelectionColors(
            LocalPalette.current.primary,
            ColorValue.withAlpha(LocalPalette.current.primary, 0.2f)
        )
    ),
    maxLines: Int = 1,
    singleLine: Boolean = maxLines == 1,
    enabled: Boolean = true,
    transform: TextTransform = TextTransform.None,
    isError: Boolean = false,
    onValueChange: (String) -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    hideHelperText: Boolean = false
) {
    val interactions = rememberFieldInteractions()

    // 16 marks an unspecified colour; the field colours supply it then
    val styleColor = textStyle.color
    // When the style sets a colour it wins outright, so enabled and isError stop changing the text
    // colour; only the unspecified case consults textColorState.
    val textColor = if (styleColor == 16L) {
        textColorState(color, enabled, isError, interactions).value.value
    } else {
        styleColor
    }

    // Handed to FieldInput as its decoration; the box draws the placeholder, trailing slot and
    // container around innerTextField using the same colours, padding and interactions.
    val decoration: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        FieldDecoration.Box(
            value,
            innerTextField,
            enabled,
            singleLine,
            transform,
            interactions,
            isError,
            null,
            { FieldPlaceholder(placeholderStyle, textStyle) },
            null,
            trailing,
            null,
            null,
            null,
            null,
            color,
            contentPadding,
            { FieldContainer(enabled, isError, interactions, color) }
        )
    }

    // Selection colours are provided around the whole frame, so the input's selection highlight
    // uses color.textSelectionColors, which by default is the palette primary and its 0.2 alpha
    // variant.
    ProvideLocal(LocalSelectionColors provides color.textSelectionColors) {
        FieldFrame(
            modifier,
            label,
            null,
            helperText,
            null,
            isError,
            false,
            null,
            hideHelperText
        ) {
            // Unless given, singleLine follows maxLines: maxLines of 2 makes it false.
            FieldInput(
                textStyle,
                textColor,
                color,
                value,
                onValueChange,
                enabled,
                keyboardOptions,
                singleLine,
                maxLines,
                transform,
                interactions,
                decoration
            )
        }
    }
}
