/*
 * Single-method interface mapping a KeyEvent to a KeyCommand; a lambda can implement it.
 */
package unnamed

import android.view.KeyEvent

fun interface KeyEventHandler2 {
    fun handleKeyEvent(event: KeyEvent): KeyCommand
}
