/*
 * Shows a fixed failure message above a retry button, centered and padded for use as a list row.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** A page of a list could not be loaded: the error and a button that tries again. */
@Composable
fun PagingError(onRetry: () -> Unit) {
    // 16dp spacing between text and button.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The generic text, not the page's own error message, in the secondary color.
        Text(text = UiText.somethingWentWrong.compose(), color = LocalAppColors.current.textSecondary)
        // Only calls onRetry; the caller restarts the load.
        AppButton(text = UiText.resource(R.string.refresh), onClick = onRetry)
    }
}
