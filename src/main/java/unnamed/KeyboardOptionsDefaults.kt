package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** The keyboard of an e-mail field: the e-mail layout, "done" to close it. */
@Composable
fun rememberKeyboardOptions(): KeyboardOptions = remember {
    KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
}
