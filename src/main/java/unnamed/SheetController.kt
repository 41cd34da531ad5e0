package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The app-wide bottom sheet: screens show their content in it, and the sheet host draws
 * [content] with [sheetState].
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetController(
    val sheetState: SheetState,
    private val hide: () -> Unit,
) {
    var content: (@Composable () -> Unit)? by mutableStateOf(null)
        private set

    fun show(content: @Composable () -> Unit) {
        this.content = content
    }

    /** Hides the sheet and drops its content. */
    fun close() {
        hide()
        content = null
    }
}
