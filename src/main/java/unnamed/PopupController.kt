package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Shows one popup at a time over a screen: [show] sets its content, [dismiss] removes it, and
 * [Host] (placed by the screen's container) draws it.
 */
class PopupController {
    private var content: (@Composable () -> Unit)? by mutableStateOf(null)

    fun show(popup: @Composable () -> Unit) {
        content = popup
    }

    fun dismiss() {
        content = null
    }

    @Composable
    fun Host() {
        content?.invoke()
    }
}

val LocalPopupController = staticCompositionLocalOf { PopupController() }
