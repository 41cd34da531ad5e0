package unnamed

import androidx.compose.runtime.Composable

/** A bottom sheet with set content, shown by the app-wide sheet host on [show]. */
class Sheet(
    private val controller: SheetController,
    private val content: @Composable () -> Unit,
) {
    fun show() = controller.show(content)
}
