/*
 * Draws a centred generic error message across the full width, with no retry action.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shown when a page of transactions could not be loaded. */
@Composable
fun TransactionsErrorContent() {
    // The 32dp vertical padding sizes the box, and the message sits in its centre.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(UiText.somethingWentWrong.compose(), color = LocalAppColors.current.textSecondary)
    }
}
