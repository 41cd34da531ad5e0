/*
 * Shows a full-width, lined, unpadded text field with the add-comment placeholder, passing the
 * text and each edit straight through to the caller, who owns the state.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

@Composable
internal fun CommentInputField(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean
) {
    // Edits are only reported upward; the text shown changes only when the caller passes the new
    // value back in.
    InputField(
        modifier = Modifier.fillMaxWidth(),
        value = value,
        onValueChange = { onValueChange(it) },
        placeholderText = StringValues.resourceValue(R.string.add_comment),
        padding = Padding(0.dp, 0.dp, 0.dp, 0.dp),
        enabled = enabled,
        fieldType = FieldStyle.LINED,
        textStyle = TextStyleFactory.inputStyle()
    )
}
