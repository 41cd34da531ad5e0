/*
 * Declares a Compose DelegatableNode that takes Android KeyEvents through two dispatch methods
 * that each return a Boolean.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.ui.node.DelegatableNode

interface KeyEventHandler : DelegatableNode {
    fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean
    fun dispatchKeyPreIme(keyEvent: KeyEvent): Boolean
}
