package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** A [Sheet] on the app-wide sheet host; it always shows the latest [content]. */
@Composable
fun rememberSheet(content: @Composable () -> Unit): Sheet {
    val controller = LocalSheetController.current
    val current by rememberUpdatedState(content)
    return remember(controller) { Sheet(controller) { current() } }
}
