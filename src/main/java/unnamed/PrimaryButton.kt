package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The screens' main action button: its text after an optional [icon], or a progress indicator while [isLoading]; it takes
 * no clicks while loading or not [enabled].
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: UiText,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    icon: Int? = null,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled && !isLoading) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp))
        } else {
            if (icon != null) {
                TintedIcon(modifier = Modifier.size(20.dp), icon = icon)
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(text = text.compose())
        }
    }
}
