package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A text field with its [label] above and, when there is one, its [helper] (an error) below; [placeholder] shows while empty. */
@Composable
fun ComponentTextField(
    modifier: Modifier = Modifier,
    label: LabeledComponentText,
    helper: LabeledComponentText? = null,
    value: String,
    placeholder: UiText? = null,
    textStyle: TextStyle,
    maxLines: Int = 1,
    singleLine: Boolean = true,
    isError: Boolean = false,
    onValueChange: (String) -> Unit,
) {
    LabeledField(modifier = modifier, label = label, error = helper) {
        InputFieldComposables.InputField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            onValueChange = onValueChange,
            label = placeholder,
            isError = isError,
            singleLine = singleLine,
            maxLines = maxLines,
            textStyle = textStyle,
        )
    }
}
