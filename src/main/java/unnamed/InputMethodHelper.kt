/*
 * Wraps a View to forward selection and composing-region changes to the system InputMethodManager,
 * and holds a ViewInputController for the same view.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

@SerializerAnnotation
class InputMethodHelper(val view: View) {

    /**
     * Fetched from the view's context on first use and then reused; NONE mode takes no lock.
     */
    val inputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    val inputConnection = ViewInputController(view)

    /**
     * The candidate bounds mark the composing region; the platform takes -1 for both when there is
     * none.
     */
    fun updateSelection(selectionStart: Int, selectionEnd: Int, candidatesStart: Int, candidatesEnd: Int) {
        inputMethodManager.updateSelection(view, selectionStart, selectionEnd, candidatesStart, candidatesEnd)
    }
}
