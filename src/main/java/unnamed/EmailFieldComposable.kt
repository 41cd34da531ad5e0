/*
 * Full-width email input bound to a TextInputState. It shows the state's value, reports every edit
 * through onEmailChange, and is marked invalid whenever the state has an error.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

@Composable
fun EmailFieldComposable(
    emailState: TextInputState<String>,
    onEmailChange: (String) -> Unit,
    colors: ModifierColors
) {
    InputField(
        modifier = Modifier.fillMaxWidth(),
        value = emailState.value,
        onValueChange = onEmailChange,
        isValid = !emailState.isError,
        colors = colors,
        label = UiText.resource(R.string.email_placeholder),
    )
}
