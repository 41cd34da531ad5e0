package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The screen's main call to action: accent-filled, with an optional leading icon. While isLoading
 * it shows a progress indicator in place of the text and takes no clicks.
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
    val colors = LocalAppColors.current
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.accent,
            contentColor = colors.onAccent,
            disabledContainerColor = colors.disabled,
            disabledContentColor = colors.textDisabled,
        ),
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = colors.onAccent, strokeWidth = 2.dp)
        } else {
            if (icon != null) {
                TintedIcon(modifier = Modifier.size(20.dp), icon = icon)
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(text = text.compose(), style = LocalAppTypography.current.btn)
        }
    }
}
