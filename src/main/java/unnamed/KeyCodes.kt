/*
 * Collects Android key codes for letters, arrows, paging, home/end, insert, enter, delete,
 * clipboard keys and tab, each passed once through f32.a and kept as a read-only property of a
 * singleton.
 */
package unnamed

import android.view.KeyEvent.KEYCODE_A
import android.view.KeyEvent.KEYCODE_BACKSLASH
import android.view.KeyEvent.KEYCODE_C
import android.view.KeyEvent.KEYCODE_COPY
import android.view.KeyEvent.KEYCODE_CUT
import android.view.KeyEvent.KEYCODE_DEL
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_FORWARD_DEL
import android.view.KeyEvent.KEYCODE_H
import android.view.KeyEvent.KEYCODE_INSERT
import android.view.KeyEvent.KEYCODE_MOVE_END
import android.view.KeyEvent.KEYCODE_MOVE_HOME
import android.view.KeyEvent.KEYCODE_PAGE_DOWN
import android.view.KeyEvent.KEYCODE_PAGE_UP
import android.view.KeyEvent.KEYCODE_PASTE
import android.view.KeyEvent.KEYCODE_TAB
import android.view.KeyEvent.KEYCODE_V
import android.view.KeyEvent.KEYCODE_X
import android.view.KeyEvent.KEYCODE_Y
import android.view.KeyEvent.KEYCODE_Z

/**
 * The properties are initialized once, on first access to the object, so every reader shares the
 * same f32.a results; their type is whatever f32.a returns.
 */
object KeyCodes {
    val keyA = f32.a(KEYCODE_A)
    val keyC =  f32.a(KEYCODE_C)
    val keyH =  f32.a(KEYCODE_H)

  val keyV =  f32.a(KEYCODE_V)
    val keyY =  f32.a(KEYCODE_Y)
  val keyX =  f32.a(KEYCODE_X)
  val keyZ =  f32.a(KEYCODE_Z)
    val keyBackslash = f32.a(KEYCODE_BACKSLASH)
    /**
     * The arrow, page and home/end codes are separate Android codes from the letter keys above, so
     * each needs its own entry here.
     */
    val keyDpadLeft = f32.a(KEYCODE_DPAD_LEFT)
    val keyDpadRight = f32.a(KEYCODE_DPAD_RIGHT)
    val keyDpadUp = f32.a(KEYCODE_DPAD_UP)
    val keyDpadDown = f32.a(KEYCODE_DPAD_DOWN)
       val keyPageUp = f32.a(KEYCODE_PAGE_UP)
       val keyPageDown = f32.a(KEYCODE_PAGE_DOWN)
      val keyMoveHome = f32.a(KEYCODE_MOVE_HOME)
      val keyMoveEnd = f32.a(KEYCODE_MOVE_END)
      val keyInsert = f32.a(KEYCODE_INSERT)
    val keyEnter = f32.a(KEYCODE_ENTER)
     /**
      * KEYCODE_DEL and KEYCODE_FORWARD_DEL are distinct Android codes: the first deletes before
      * the cursor (Backspace), the second after it.
      */
     val keyDel = f32.a(KEYCODE_DEL)
    val keyForwardDel = f32.a(KEYCODE_FORWARD_DEL)
    /**
     * KEYCODE_PASTE, KEYCODE_CUT and KEYCODE_COPY are dedicated clipboard keys, separate from the
     * letter keys V, X and C above.
     */
    val keyPaste = f32.a(KEYCODE_PASTE)
    val keyCut = f32.a(KEYCODE_CUT)
    val keyCopy = f32.a(KEYCODE_COPY)
    val keyTab = f32.a(KEYCODE_TAB)

}
