package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

/**
 * A modifier node that observes focus changes and calls [onStateChanged] when the focus state
 * differs from the previous one.
 */
class FocusStateChangeNode(
    var onStateChanged: (FocusState) -> Unit
) : Modifier.Node(), FocusEventModifierNode {

    /**
     * Null until the first event, so the first focus event always reaches the callback.
     */
    var focusState: FocusState? = null

    override fun onFocusEvent(focusState: FocusState) {
        // Compared by equality, so repeated identical states do not call onStateChanged again.
        if (this.focusState != focusState) {
            this.focusState = focusState
            onStateChanged(focusState)
        }
    }
}
