/*
 * Builds a search input from a bare BasicTextField wrapped in the Material 3 DecorationBox, which
 * supplies the placeholder, icons, colours and container. One remembered interaction source is
 * shared by the field, the decoration and the container, so the container can tell focus apart and
 * pick the indicator line thickness. The file-wide opt-in to ExperimentalMaterial3Api lets the
 * decoration calls be used without opting in at each call.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp

/**
 * A one-line search input showing [value]; every change goes to [onValueChange]. [style] LINED
 * draws a line under the text, [borderWidth] thick, [focusedBorderWidth] while focused.
 */
@Composable
fun SearchField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: UiText,
    textColor: Color,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    colors: TextFieldColors,
    style: InputStyle,
    size: InputSize,
    borderWidth: Dp,
    focusedBorderWidth: Dp,
) {
    // remember keeps the same instance across recompositions. The container reads focus only
    // through this source, so passing a different instance to any of the three calls would leave
    // the line at borderWidth even while focused.
    val interactionSource = remember { MutableInteractionSource() }
    // The typed text, the placeholder and the cursor brush all take textColor, so they always
    // share the same colour and font.
    val textStyle = LocalAppTypography.current.body.copy(color = textColor)
    // defaultMinSize sets only a floor from size.minHeight, so taller content can still grow the
    // field. singleLine is set both here and on the decoration box so the two agree on the
    // one-line layout.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.defaultMinSize(minHeight = size.minHeight),
        textStyle = textStyle,
        singleLine = true,
        cursorBrush = SolidColor(textColor),
        interactionSource = interactionSource,
    ) { innerTextField ->
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            placeholder = { Text(placeholder.compose(), style = textStyle) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            shape = RectangleShape,
            colors = colors,
            container = {
                when (style) {
                    // enabled is true and isError is false, so the line never takes the disabled
                    // or error colours from colors. The container uses RectangleShape, so the
                    // indicator line is the style's only visible edge.
                    InputStyle.LINED -> TextFieldDefaults.Container(
                        enabled = true,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = RectangleShape,
                        focusedIndicatorLineThickness = focusedBorderWidth,
                        unfocusedIndicatorLineThickness = borderWidth,
                    )
                }
            },
        )
    }
}
