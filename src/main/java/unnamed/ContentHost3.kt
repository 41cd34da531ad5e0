/*
 * A host for Compose content that can be shown and dismissed.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ContentHost3 {
    val isDismissed: Boolean
    val isShowing: Boolean
    fun setContent(viewContent: @Composable () -> Unit)
    fun dismiss()
}
