package unnamed

import android.view.KeyEvent

interface KeyEventHandler : ResendScreen {
    fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean
    /**
     * Counterpart for key events seen before the input method receives them.
     */
    fun dispatchKeyPreIme(keyEvent: KeyEvent): Boolean
}
