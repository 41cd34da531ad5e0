/*
 * Wraps a dismiss callback so that each tap on the drawer's pointer input scope calls it;
 * dismissDrawer suspends while taps are detected.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class DismissDrawerContinuation(
    private val onDismiss: () -> Unit,
) {
    suspend fun dismissDrawer(
        drawerInputScope: PointerInputScope,
    ) = drawerInputScope.detectTapGestures(onTap = { onDismiss() })
}
