package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The app's buttons. */
object Buttons {
    /**
     * The filled main action of a screen. While [isLoading] a spinner takes the text's place and
     * the button takes no taps.
     */
    @Composable
    fun primary(
        modifier: Modifier = Modifier,
        text: UiText,
        isEnabled: Boolean = true,
        isLoading: Boolean = false,
        onClick: () -> Unit,
    ) {
        val colors = LocalAppColors.current
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = isEnabled && !isLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.accent,
                contentColor = colors.onAccent,
                disabledContainerColor = colors.disabled,
            ),
        ) {
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = colors.onAccent, strokeWidth = 2.dp)
            } else {
                Text(text.compose(), style = LocalAppTypography.current.body)
            }
        }
    }
}
