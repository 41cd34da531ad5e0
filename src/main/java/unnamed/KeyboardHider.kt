/*
 * Hides the soft keyboard for a view before running an action. If the view has no focus, the
 * action runs at once. Otherwise focus is cleared, the listener is notified, the keyboard is
 * hidden, and the action is emitted to pendingActions for a collector to run.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class KeyboardHider(
    val view: View,
    val onHidden: FocusClearedListener,
) {
    var isHidingKeyboard = false
    /**
     * Has no replay and a buffer of five actions; when the buffer is full the oldest action is
     * dropped, so tryEmit always succeeds.
     */
    val pendingActions = MutableSharedFlow<() -> Unit>(0, 5, BufferOverflow.DROP_OLDEST)

    fun hideKeyboard(action: () -> Unit) {
        // A reentrant call made while hiding is in progress, such as one from onHidden, is dropped
        // along with its action.
        if (isHidingKeyboard) {
            return
        } else if (!view.hasFocus()) {
            action()
            return;
        }
        isHidingKeyboard = true
        view.clearFocus()
        onHidden.invoke()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        isHidingKeyboard = false
        pendingActions.tryEmit(action)
    }
}
