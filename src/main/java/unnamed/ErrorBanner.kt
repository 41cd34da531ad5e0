package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A banner with [message] on the error colour; a tap on it retries. Without a message nothing is
 * shown.
 */
@Composable
fun ErrorBanner(
    modifier: Modifier = Modifier,
    message: UiText?,
    onRetry: () -> Unit,
) {
    if (message == null) return
    Text(
        text = message.asString(),
        modifier = modifier
            .background(LocalAppColors.current.error, RoundedCornerShape(12.dp))
            .clickable(onClick = onRetry)
            .padding(16.dp),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.body,
    )
}
