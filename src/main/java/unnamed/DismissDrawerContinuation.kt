package unnamed

import androidx.compose.foundation.gestures.detectTapGestures as detectTaps
import androidx.compose.ui.input.pointer.PointerInputScope as GestureScope

class DismissDrawerContinuation(
    private val onDismiss: () -> Unit,
) {
    /**
     * Any tap in the given gesture scope calls onDismiss.
     */
    suspend fun dismissDrawer(
        drawerInputScope: GestureScope,
    ) = drawerInputScope.detectTaps(onTap = { onDismiss() })
}
