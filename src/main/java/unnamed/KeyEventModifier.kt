/*
 * Passes Android key events to optional callbacks, wrapping each in KeyEventWrapper. Pre-IME
 * events go to the preview callback and others to the main one; an unset callback yields false.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.ui.Modifier

class KeyEventModifier : Modifier.Node, KeyEventHandler {

    var onPreviewKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null
    var onKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * Always throws; instances come only from the Int constructor, whose argument is ignored.
     */
    constructor() : super() {
        throw NullPointerException()
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int) : super()

    override fun dispatchKeyPreIme(event: KeyEvent): Boolean {
        val callback = this.onPreviewKeyEventCallback
        return callback != null && callback(KeyEventWrapper(event))
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val callback = onKeyEventCallback ?: return false
        return callback(KeyEventWrapper(event))
    }

}
