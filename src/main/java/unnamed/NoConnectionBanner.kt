/*
 * A full-width strip with the network error text, centred, in the theme's error colour on its
 * error background.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** Shown over the chat while it can't send: no live connection to support. */
@Composable
fun NoConnectionBanner() {
    // Background is applied before padding, so the error background also fills the 8 dp inset
    // around the text.
    Text(
        text = UiText.resource(R.string.ui_errors_network_error).compose(),
        modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.errorBackground).padding(8.dp),
        color = LocalAppColors.current.error,
        style = LocalAppTypography.current.caption,
        textAlign = TextAlign.Center,
    )
}
