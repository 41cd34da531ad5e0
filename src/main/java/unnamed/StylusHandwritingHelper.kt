/*
 * Asks the given InputMethodManager to start stylus handwriting for the given view.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager

object StylusHandwritingHelper {
    fun startHandwriting(imm: InputMethodManager, view: View) {
        imm.startStylusHandwriting(view)
    }
}
