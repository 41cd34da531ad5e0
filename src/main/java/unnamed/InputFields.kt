/*
 * Builds a single-line text field with a floating label, a bordered frame and an optional message
 * line beneath it. AnimatedTextField reads focus from the interaction source and picks colors from
 * the enabled, error and focus state. It then passes LabeledTextField a decoration box that draws
 * the frame through ProgressBar, where the label either rests in place of the empty text or
 * shrinks and lifts above it. LabeledTextField keeps its own TextFieldValue so cursor and
 * selection persist, while the caller owns the plain String. ValidatedTextField stacks
 * AnimatedTextField over ErrorMessage and shows errorText while isError is set, otherwise the
 * placeholder.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvirel.bundle.R
import kotlin.math.roundToInt

/**
 * Wraps BasicTextField so callers deal only in String, while cursor and selection live in local
 * state; the content lambda becomes the decoration box and must place innerTextField to show the
 * editable text.
 */
@Composable
fun LabeledTextField(
    modifier: Modifier,
    text: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    singleLine: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    textStyle: TextStyle = LocalAppTypography.current.bodyLarge,
    textColor: Color,
    brush: Brush = remember(textColor) { SolidColor(textColor) },
    keyboard: KeyboardModifier,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    content: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
    // The structural equality policy skips recomposition when an equal TextFieldValue is written
    // again; the first cursor goes to the end, so "abc" starts with TextRange(3).
    var state by remember {
        mutableStateOf(TextFieldValue(text, selection = TextRange(text.length)), structuralEqualityPolicy())
    }
    // Text replaced from outside puts the cursor at its end
    if (text != state.text) {
        // This also runs when the caller rejects an edit: typing "a" after "12" sets state to
        // "12a" and reports it, the caller keeps "12", and the next composition resets state to
        // "12" with the cursor at 2.
        state = TextFieldValue(text, selection = TextRange(text.length))
    }
    val colors = LocalAppColors.current
    // Selection handles use the primary color and the selection highlight uses the same color at
    // 20% alpha, for every field built on this.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = colors.primary,
            backgroundColor = colors.primary.copy(alpha = 0.2f),
        ),
    ) {
        BasicTextField(
            value = state,
            onValueChange = { newValue ->
                state = newValue
                if (text != newValue.text) {
                    // Cursor moves and selection changes alone update local state without calling
                    // the caller, so the callback fires only when the characters change.
                    onValueChange(newValue.text)
                }
            },
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle.copy(color = textColor),
            keyboardOptions = keyboard.keyboardOptions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = brush,
            decorationBox = { innerTextField -> content(innerTextField) },
        )
    }
}

/**
 * Shows message with an alert icon when message is set, otherwise title as plain text, and an
 * empty padded row when both are null.
 */
@Composable
fun ErrorMessage(title: String?, message: String?, color: Color) {
    val style = LocalAppTypography.current.bodyMedium.copy(color = color)
    // The icon is sized from the text's font size and aligned on the first baseline, so it stays
    // in scale with the message at any font size.
    val iconSize = spToDp(style.fontSize)
    Row(
        modifier = Modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (message != null) {
            TintedIcon(
                icon = R.drawable.ic_error_alert,
                modifier = Modifier.size(iconSize).padding(vertical = 2.dp).alignBy(FirstBaseline),
                tint = color,
            )
            BasicText(text = message, modifier = Modifier.alignBy(FirstBaseline), style = style)
        }
        // A message takes precedence, so title is only a fallback and the two never show together.
        if (message == null && title != null) {
            BasicText(text = title, modifier = Modifier, style = style)
        }
    }
}

/**
 * Draws the bordered frame: a label and the content share one box of fixed height, with leading
 * slots beside the content and a trailing slot at the far end.
 */
@Composable
fun ProgressBar(
    borderColor: Color,
    background: Color,
    labelColor: Color,
    label: String,
    leading: (@Composable (RowScope) -> Unit)?,
    trailing: (@Composable (RowScope) -> Unit)?,
    content: @Composable () -> Unit,
    isLabelCollapsed: Boolean,
) {
    val typography = LocalAppTypography.current
    val textHeight = spToDp(typography.bodyMedium.fontSize.value.sp)
    val textHeightForArea = spToDp(typography.bodyMedium.fontSize.value.sp)
    // The box is tall enough for a small label stacked on a medium line; if the two sizes convert
    // to 12dp and 14dp, the area is 26dp and a lifted label moves (26 − 14) / 2 = 6dp.
    val areaHeight = spToDp(typography.bodySmall.fontSize.value.sp) + textHeightForArea
    // Until the content is first positioned, its start is estimated as 20dp in pixels when a
    // leading slot exists, for example 55px at density 2.75.
    val initialTextStart = if (leading == null) 0f else (LocalDensity.current.density * 20).roundToInt().toFloat()
    // The label moves up above the text unless it stands in place of the empty text
    val labelLift = if (!isLabelCollapsed) (areaHeight - textHeight) / 2 else 0.dp
    // Horizontal position of the text, so a collapsed label lines up with it
    val textStart = remember { mutableFloatStateOf(initialTextStart) }
    // Converts the measured pixel offset back to dp, so 55px at density 2.75 places a collapsed
    // label 20dp in, over the text start.
    val labelStart = if (!isLabelCollapsed) 0.dp else (textStart.floatValue / LocalDensity.current.density).roundToInt().dp
    // Lift and start are animated, so focusing an empty field slides the label up and left rather
    // than jumping.
    val animatedLift by animateDpAsState(labelLift)
    val animatedStart by animateDpAsState(labelStart)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .border(1.dp, borderColor)
            .padding(horizontal = 8.dp, vertical = 2.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.weight(1f).height(areaHeight),
                contentAlignment = Alignment.CenterStart,
            ) {
                BasicText(
                    text = label,
                    modifier = Modifier.offset(x = animatedStart, y = -animatedLift),
                    style = lerp(
                        typography.bodyMedium.copy(color = labelColor),
                        typography.bodySmall.copy(color = labelColor),
                        animatedLift / ((areaHeight - textHeight) / 2),
                    ),
                )
                // The content drops by the same amount the label rises, so the two part evenly
                // around the vertical center of the box.
                Row(
                    modifier = Modifier.offset(y = animatedLift),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (leading != null) {
                        leading(this)
                    }
                    // Records where the content starts after any leading slot, which feeds
                    // labelStart; it updates on every layout pass.
                    Row(modifier = Modifier.onGloballyPositioned { textStart.floatValue = it.positionInParent().x }) {
                        Box(modifier = Modifier.widthIn(min = 0.dp)) {
                            content()
                        }
                    }
                }
            }
            if (trailing != null) {
                trailing(this)
            }
        }
    }
}

/**
 * Single-line field whose colors and label position follow focus and content; stateColors resolves
 * the text, border, background and label colors from enabled, error and focus.
 */
@Composable
fun AnimatedTextField(
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    isError: Boolean,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboard: KeyboardModifier = DefaultKeyboardModifier,
    colors: InputFieldColors = with(LocalAppColors.current) {
        AnimatedFieldColors(
            primary, secondary, hint, outline, secondary, secondary, error,
            surface, background, surfaceVariant, error, primary, error, error,
        )
    },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leading: (@Composable (RowScope) -> Unit)? = null,
    trailing: (@Composable (RowScope) -> Unit)? = null,
) {
    // The same interaction source goes into BasicTextField, so its focus events drive both the
    // colors and the label.
    val focused by interactionSource.collectIsFocusedAsState()
    val stateColors = colors.stateColors(enabled, isError, focused)
    // The cursor is drawn only across the middle 60% of the line height
    val cursorBrush = remember(colors.cursorColor) {
        // Each stop repeated at 0.2 and 0.8 gives hard edges instead of a fade, and remembering by
        // cursorColor rebuilds the brush only when that color changes.
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.2f to Color.Transparent,
            0.2f to colors.cursorColor,
            0.8f to colors.cursorColor,
            0.8f to Color.Transparent,
            1f to Color.Transparent,
            startY = 0f,
            endY = Float.POSITIVE_INFINITY,
        )
    }
    val textStyle = LocalAppTypography.current.bodyMedium
    // Inside content the label collapses only while the field is unfocused and empty, so focusing
    // an empty field already lifts the label.
    LabeledTextField(
        modifier = modifier,
        text = text,
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        singleLine = true,
        maxLines = 1,
        textStyle = textStyle,
        textColor = stateColors.textColor,
        brush = cursorBrush,
        keyboard = keyboard,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        content = { innerTextField ->
            val isLabelCollapsed = !focused && text.isEmpty()
            ProgressBar(
                borderColor = stateColors.borderColor,
                background = stateColors.backgroundColor,
                labelColor = stateColors.labelColor,
                label = label,
                leading = leading,
                trailing = trailing,
                content = innerTextField,
                isLabelCollapsed = isLabelCollapsed,
            )
        },
    )
}

@Composable
fun ValidatedTextField(
    modifier: Modifier,
    text: String,
    label: String,
    onValueChange: (String) -> Unit,
    placeholder: String? = null,
    isError: Boolean,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboard: KeyboardModifier = DefaultKeyboardModifier,
    colors: InputFieldColors = with(LocalAppColors.current) {
        ValidatedFieldColors(
            primary, secondary, hint, outline, secondary, secondary, error,
            surface, background, surfaceVariant, error, primary, error, error,
        )
    },
    messageColors: MessageColors = with(LocalAppColors.current) {
        MessageColors(primary, error, secondary)
    },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    errorText: String,
    leading: (@Composable (RowScope) -> Unit)? = null,
    trailing: (@Composable (RowScope) -> Unit)?,
) {
    // Animating content size smooths the height change when the message line switches between
    // error text, placeholder and nothing.
    Column(modifier = modifier.animateContentSize()) {
        AnimatedTextField(
            text = text,
            label = label,
            isError = isError,
            enabled = enabled,
            readOnly = readOnly,
            onValueChange = onValueChange,
            visualTransformation = visualTransformation,
            keyboard = keyboard,
            colors = colors,
            interactionSource = interactionSource,
            leading = leading,
            trailing = trailing,
        )
        val message = if (isError) errorText else null
        // Error beats enabled, so a disabled field with isError set still uses the error color;
        // only a field with no error checks enabled.
        val messageColor = if (isError) {
            messageColors.error
        } else if (enabled) {
            messageColors.normal
        } else {
            messageColors.disabled
        }
        // The placeholder appears only while there is no error, because ErrorMessage hides the
        // title whenever a message is given.
        ErrorMessage(title = placeholder, message = message, color = messageColor)
    }
}
