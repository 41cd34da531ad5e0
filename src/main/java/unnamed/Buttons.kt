package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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

    /** A secondary action drawn as text only, in the accent colour. */
    @Composable
    fun flat(
        modifier: Modifier = Modifier,
        text: UiText,
        isEnabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        TextButton(onClick = onClick, modifier = modifier, enabled = isEnabled) {
            Text(text.compose(), color = LocalAppColors.current.accent, style = LocalAppTypography.current.body)
        }
    }
}
