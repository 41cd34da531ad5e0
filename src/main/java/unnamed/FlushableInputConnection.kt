/*
 * An InputConnection that also requires implementers to provide flush.
 */
package unnamed

import android.view.inputmethod.InputConnection

interface FlushableInputConnection : InputConnection {
    fun flush()
}
