/*
 * Draws a single accent-coloured spinner centred in a full-width box.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shown in place of the transactions while the first page loads. */
@Composable
fun TransactionsLoadingContent() {
    // The 48dp vertical padding gives the spinner more room than the 32dp of the error and empty
    // states.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = LocalAppColors.current.accent)
    }
}
