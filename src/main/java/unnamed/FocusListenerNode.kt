/*
 * Forwards each focus event to the listener's stored callback; listener must be assigned before
 * the first event arrives.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.b

class FocusListenerNode : Modifier.Node(), FocusEventHandler {
    lateinit var listener: b.a

    override fun onFocusEvent(focusState: FocusStateInfo) {
        listener.`val$a`.invoke(focusState)
    }
}
