/*
 * Two composable wrappers over BaseTextField. StatefulTextField takes the whole TextFieldValue
 * from the caller, while TextField takes a plain String and keeps the selection and composition in
 * its own remembered state. Each TextField composition rebuilds a TextFieldValue from the caller's
 * text, and TextField reports only changes to the text. Both turn the keyboard options into IME
 * options. When singleLine is true, both turn off soft wrap and force maxLines and minLines to 1,
 * so a maxLines of 5 still gives one line.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

private val unusedPackedSize = ResolutionAnchorProvider.packFloats(40f, 40f)

/**
 * The caller owns the text and the selection, so each composition shows exactly the given value.
 */
@Composable
fun StatefulTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyleHolder,
    keyboardOptions: KeyboardOptions,
    callbacks: SwipeActionCallbacks = SwipeActionCallbacks.DEFAULT,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    visualTransformation: VisualTransformation,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    interactionSource: MutableInteractionSource,
    shape: Shape,
    decorationBox: ComposableContent,
) {
    val imeOptions = keyboardOptions.toImeOptions(singleLine = singleLine)

    // Forwards only values that differ from the current one
    val onValueChangeState = remember(onValueChange, value) {
        { newValue: TextFieldValue ->
            if (value != newValue) {
                // The lambda is rebuilt whenever value changes, so the comparison is against the
                // latest composed value; a repeated edit with the same text and selection is
                // dropped.
                onValueChange(newValue)
            }
        }
    }

    BaseTextField(
        value = value,
        enabled = enabled,
        callbacks = callbacks,
        visualTransformation = visualTransformation,
        keyboardOptions = imeOptions,
        softWrap = !singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        minLines = if (singleLine) 1 else minLines,
        onValueChange = onValueChangeState,
        interactionSource = interactionSource,
        modifier = modifier,
        onTextLayout = onTextLayout,
        textStyle = textStyle,
        readOnly = readOnly,
        container = decorationBox,
        cursorBrush = shape
    )
}

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean = false,
    textStyle: TextStyleHolder,
    keyboardOptions: KeyboardOptions,
    callbacks: SwipeActionCallbacks = SwipeActionCallbacks.DEFAULT,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int = 1,
    visualTransformation: VisualTransformation,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    interactionSource: MutableInteractionSource,
    shape: Shape,
    decorationBox: ComposableContent,
) {
    // Keeps the selection and composition of the last edit across recompositions
    val textFieldValueState = remember {
        // Seeded from value only on the first composition; after that only its selection and
        // composition are read.
        mutableStateOf(TextFieldValue(text = value))
    }
    val textFieldValue = textFieldValueState.value

    // The text always comes from the caller, and the selection comes from the last edit;
    // TextFieldValue clamps the selection to the text length, so a cursor at 10 becomes 4 when
    // value shrinks to four characters.
    val textFieldValueWithIme = TextFieldValue(
        annotatedString = AnnotatedString(value),
        selection = textFieldValue.selection,
        composition = textFieldValue.composition
    )

    SideEffect {
        // Only selection and composition are compared, because the stored text is never read; the
        // guard skips a state write when neither changed.
        if (textFieldValueWithIme.selection != textFieldValueState.value.selection ||
            textFieldValueWithIme.composition != textFieldValueState.value.composition
        ) {
            textFieldValueState.value = textFieldValueWithIme
        }
    }

    // Re-created whenever value changes, which resets the last reported text to the caller's text
    // and rebuilds the change lambda keyed on this state.
    val lastValueState = remember(value) { mutableStateOf(value) }

    val imeOptions = keyboardOptions.toImeOptions(singleLine = singleLine)

    val onValueChangeState = remember(onValueChange, lastValueState) {
        { newTextFieldValue: TextFieldValue ->
            textFieldValueState.value = newTextFieldValue // remember the selection
            // The previous text is read before it is overwritten; otherwise the comparison below
            // would always see equal strings.
            val lastValue = lastValueState.value
            lastValueState.value = newTextFieldValue.annotatedString.text // and the text
            // if only selection was changed, do not call onValueChange (because the effective text
            // content did not change)
            if (lastValue != newTextFieldValue.annotatedString.text) {
                onValueChange(newTextFieldValue.annotatedString.text)
            }
        }
    }

    // Passes the rebuilt value, so the shown text follows the caller's value rather than the
    // remembered one.
    BaseTextField(
        value = textFieldValueWithIme,
        enabled = enabled,
        callbacks = callbacks,
        visualTransformation = visualTransformation,
        keyboardOptions = imeOptions,
        softWrap = !singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        minLines = if (singleLine) 1 else minLines,
        onValueChange = onValueChangeState,
        interactionSource = interactionSource,
        modifier = modifier,
        onTextLayout = onTextLayout,
        textStyle = textStyle,
        readOnly = readOnly,
        container = decorationBox,
        cursorBrush = shape
    )
}
