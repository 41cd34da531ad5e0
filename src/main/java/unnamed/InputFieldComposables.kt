/*
 * Builds a configurable text-input composable on top of BasicTextField, and formats numeric
 * strings either with digit limits or shortened with a K, M, B or T suffix. InputField first
 * resolves the optional slots (label, icons, prefix), the text style, the keyboard actions and the
 * minimum height. It then passes them to a Material decoration box chosen by variant. One
 * interaction source per field is shared by the colour lookup, the text field, the decoration box
 * and its container, so focus and press state drive the text colour and the border or indicator
 * together. formatCompactNumber routes every formatted number through truncateDecimal, which hands
 * digit handling to AmountFormatter.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

object InputFieldComposables {
    /**
     * Several parameters come in pairs where the first wins when non-null: trailingIconRes over
     * trailingIcon, leadingIconRes over leadingIcon, and prefixText over prefix. The focused and
     * unfocused indicator thicknesses only affect the LINED variant, and the border thicknesses
     * only affect OUTLINE.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun InputField(
        modifier: Modifier,
        value: String,
        onValueChange: (String) -> Unit,
        label: UiText? = null,
        labelColor: Color = Color.Unspecified,
        labelStyle: TextStyle = LocalAppTypography.current.input,
        trailingIconRes: Int? = null,
        trailingIcon: @Composable (() -> Unit)? = null,
        leadingIconRes: Int? = null,
        leadingIcon: @Composable (() -> Unit)? = null,
        enabled: Boolean = true,
        readOnly: Boolean = false,
        isError: Boolean = false,
        singleLine: Boolean = true,
        minWidth: Dp = 280.dp,
        minLines: Int = 1,
        maxLines: Int = 1,
        textStyle: TextStyle = LocalTextStyle.current,
        suffix: @Composable (() -> Unit)? = null,
        prefix: @Composable (() -> Unit)? = null,
        prefixText: UiText? = null,
        shape: Shape = RoundedCornerShape(10),
        contentPadding: PaddingValues = PaddingValues(horizontal = FieldHorizontalPadding),
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        colors: TextFieldColors = inputFieldColors(),
        variant: InputFieldVariant = InputFieldVariant.OUTLINE,
        size: InputFieldSize = InputFieldSize.MEDIUM,
        onClick: (() -> Unit)? = null,
        focusedIndicatorThickness: Dp = TextFieldDefaults.FocusedIndicatorThickness,
        unfocusedIndicatorThickness: Dp = TextFieldDefaults.UnfocusedIndicatorThickness,
        focusedBorderThickness: Dp = TextFieldDefaults.FocusedIndicatorThickness,
        unfocusedBorderThickness: Dp = TextFieldDefaults.UnfocusedIndicatorThickness,
        focusable: Boolean = true,
    ) {
        // This single instance goes to the text field, both decoration boxes and both containers,
        // so they all see the same focus and press events.
        val interactionSource = rememberInteractionSource()
        // The style's own colour wins; otherwise the colour follows the field state.
        val textColor = textStyle.color.takeOrElse {
            // This lambda runs only when textStyle has no colour of its own. The state colour is
            // looked up from colors, enabled, isError and the shared interaction source.
            fieldTextColor(colors, enabled, isError, interactionSource).value
        }
        // merge gives precedence to its argument, so any attribute set in the app's input style
        // overrides the same attribute of textStyle. The colour always ends up as the textColor
        // resolved above.
        val mergedTextStyle = textStyle.merge(LocalAppTypography.current.input.copy(color = textColor))
        // These are minimum heights in dp. For example, SMALL gives 44, applied through
        // defaultMinSize, so the value only holds when the incoming constraints set no larger
        // minimum.
        val height = when (size) {
            InputFieldSize.LARGE -> 64
            InputFieldSize.MEDIUM -> 48
            InputFieldSize.SMALL -> 44
        }
        // The label goes into the decoration box's placeholder slot, not its label slot, so it
        // never floats above the text. It ellipsizes after the field's own maxLines.
        val labelContent: (@Composable () -> Unit)? = if (label == null) null else {
            {
                Text(
                    text = label.compose(),
                    color = labelColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = labelStyle
                )
            }
        }
        // The icon gets a null contentDescription, so accessibility services do not announce it.
        val trailingContent: (@Composable () -> Unit)? = if (trailingIconRes != null) {
            { Icon(painter = painterResource(trailingIconRes), contentDescription = null) }
        } else {
            trailingIcon
        }
        val leadingContent: (@Composable () -> Unit)? = if (leadingIconRes != null) {
            { Icon(painter = painterResource(leadingIconRes), contentDescription = null) }
        } else {
            leadingIcon
        }
        // The prefix text uses mergedTextStyle, so it matches the typed text in font and state
        // colour.
        val prefixContent: (@Composable () -> Unit)? = if (prefixText != null) {
            { Text(text = prefixText.compose(), style = mergedTextStyle) }
        } else {
            prefix
        }
        // Without explicit IME handling, "Done" clears the focus.
        val resolvedKeyboardActions =
            if (keyboardOptions.imeAction == ImeAction.Default && keyboardActions == KeyboardActions.Default) {
                // The focus manager is read only in this branch. Keying remember on it keeps one
                // KeyboardActions instance across recompositions.
                val focusManager = LocalFocusManager.current
                remember(focusManager) { KeyboardActions(onDone = { focusManager.clearFocus() }) }
            } else {
                // Any caller-set imeAction or keyboardActions pass through unchanged, and no focus
                // clearing is added.
                keyboardActions
            }
        // Every size takes this same path; size only changed the minimum height above.
        when (size) {
            InputFieldSize.LARGE, InputFieldSize.MEDIUM, InputFieldSize.SMALL -> {
                // Both variants receive identical value, slot, colour, padding and state
                // arguments. They differ only in the container drawn behind the text.
                val decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
                    when (variant) {
                        // The outlined container draws a border in shape, using the border
                        // thickness pair.
                        InputFieldVariant.OUTLINE -> OutlinedTextFieldDefaults.DecorationBox(
                            value = value,
                            innerTextField = innerTextField,
                            enabled = enabled,
                            singleLine = singleLine,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            isError = isError,
                            placeholder = labelContent,
                            leadingIcon = leadingContent,
                            trailingIcon = trailingContent,
                            prefix = prefixContent,
                            suffix = suffix,
                            colors = colors,
                            contentPadding = contentPadding,
                            container = {
                                OutlinedTextFieldDefaults.Container(
                                    enabled = enabled,
                                    isError = isError,
                                    interactionSource = interactionSource,
                                    colors = colors,
                                    shape = shape,
                                    focusedBorderThickness = focusedBorderThickness,
                                    unfocusedBorderThickness = unfocusedBorderThickness
                                )
                            }
                        )

                        // The filled container draws an indicator line under the text, using the
                        // indicator thickness pair.
                        InputFieldVariant.LINED -> TextFieldDefaults.DecorationBox(
                            value = value,
                            innerTextField = innerTextField,
                            enabled = enabled,
                            singleLine = singleLine,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            isError = isError,
                            placeholder = labelContent,
                            leadingIcon = leadingContent,
                            trailingIcon = trailingContent,
                            prefix = prefixContent,
                            suffix = suffix,
                            colors = colors,
                            contentPadding = contentPadding,
                            container = {
                                TextFieldDefaults.Container(
                                    enabled = enabled,
                                    isError = isError,
                                    interactionSource = interactionSource,
                                    colors = colors,
                                    shape = shape,
                                    focusedIndicatorLineThickness = focusedIndicatorThickness,
                                    unfocusedIndicatorLineThickness = unfocusedIndicatorThickness
                                )
                            }
                        )
                    }
                }
                // With canFocus = false the field cannot take focus, so it accepts no typing, but
                // onClick still fires. Remembering the lambda keeps the focusProperties modifier
                // equal across recompositions.
                val focusModifier = if (!focusable) {
                    Modifier.focusProperties(remember<FocusProperties.() -> Unit> { { canFocus = false } })
                } else {
                    Modifier
                }
                // BasicTextField reads the selection handle and highlight colours from this local,
                // so the provider has to wrap the call.
                CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
                    // The caller's modifier comes first, then the default minimum size, the focus
                    // rule, and clip plus clickable only when onClick is set, which keeps the
                    // click ripple inside shape. maxLines is raised to minLines because
                    // BasicTextField requires minLines <= maxLines: minLines = 3 with maxLines = 1
                    // gives 3. With singleLine true, BasicTextField uses one line regardless. The
                    // cursor colour comes from the app primary colour, not from colors.
                    BasicTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = modifier
                            .defaultMinSize(minWidth = minWidth, minHeight = height.dp)
                            .then(focusModifier)
                            .then(
                                if (onClick != null) Modifier.clip(shape).clickable(onClick = onClick) else Modifier
                            ),
                        enabled = enabled,
                        readOnly = readOnly,
                        textStyle = mergedTextStyle,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = resolvedKeyboardActions,
                        singleLine = singleLine,
                        maxLines = max(maxLines, minLines),
                        minLines = minLines,
                        visualTransformation = visualTransformation,
                        interactionSource = interactionSource,
                        cursorBrush = SolidColor(LocalAppColors.current.primary),
                        decorationBox = decorationBox
                    )
                }
            }
        }
    }

    /**
     * AmountFormatter is given the integer and decimal digit limits and the builder. It is invoked
     * on value, and whatever it appended to the builder becomes the result.
     */
    fun truncateDecimal(intDigits: Int, decimalDigits: Int, value: String): String {
        val out = StringBuilder()
        AmountFormatter(intDigits, decimalDigits, out).invoke(value)
        return out.toString()
    }

    /**
     * The thresholds are checked from the largest down, so the first match wins. For example,
     * 2500000 is divided by 1000000 to give 2.5, which is normalized, truncated to 3 decimal
     * digits and suffixed with M. Thousands keep 2 decimal digits. Values below 1000, including
     * every negative value, return early without a suffix and use decimalDigits.
     */
    fun formatCompactNumber(decimalDigit: Int, extra: Int, normalized: String): String {
        // Only bit 0 of extra is read. For example, extra = 5 (binary 101) forces 3 decimals,
        // while extra = 2 does not. The forced count only reaches the below-1000 branch, because
        // the suffixed branches use fixed counts.
        val forceThreeDecimals = (extra and 1) != 0
        val decimalDigits = if (forceThreeDecimals) 3 else decimalDigit
        // Input that does not parse as a Double returns the literal 0.0 and never reaches
        // truncateDecimal.
        val value = normalized.toDoubleOrNull() ?: return "0.0"
        val (formatted, suffix) = when {
            value >= 1_000_000_000_000 ->
                truncateDecimal(
                    Int.MAX_VALUE,
                    3,
                    StringUtils.normalizeDecimal((value / 1_000_000_000_000).toString())
                ) to "T"

            value >= 1_000_000_000 ->
                truncateDecimal(
                    Int.MAX_VALUE,
                    3,
                    StringUtils.normalizeDecimal((value / 1_000_000_000).toString())
                ) to "B"

            value >= 1_000_000 ->
                truncateDecimal(
                    Int.MAX_VALUE,
                    3,
                    StringUtils.normalizeDecimal((value / 1_000_000).toString())
                ) to "M"

            // Exactly 1000 lands here: 1000 / 1000 = 1.0, which is formatted with 2 decimal digits
            // and suffixed with K, while 999.9 falls through to the else branch.
            value >= 1_000 ->
                truncateDecimal(
                    Int.MAX_VALUE,
                    2,
                    StringUtils.normalizeDecimal((value / 1_000).toString())
                ) to "K"

            else ->
                return truncateDecimal(
                    Int.MAX_VALUE,
                    decimalDigits,
                    StringUtils.normalizeDecimal(value.toString())
                )
        }
        // Only the suffixed branches reach this line, since the else branch has already returned.
        return formatted + suffix
    }
}
