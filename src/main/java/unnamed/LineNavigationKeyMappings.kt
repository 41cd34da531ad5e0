/*
 * Maps arrow keys pressed with Alt or Shift+Alt to line-level caret moves or selections. Any event
 * those two branches do not map goes on to the general text key bindings.
 */
package unnamed

import android.view.KeyEvent

object LineNavigationKeyMappings {
    val Default = object : KeyEventHandler {
        override fun handleKeyEvent(event: KeyEvent): ta1? {
            return when {
                // Shift+Alt must be tested before plain Alt, or the Alt branch would match first
                // and turn selections into plain moves.
                event.isShiftPressed && event.isAltPressed -> event.keyCode.shiftToHigh().let { code ->
                    when {
                        code.isSameCode(keyDpadLeft) -> ta1.SELECT_LINE_LEFT
                        code.isSameCode(keyDpadRight) -> ta1.SELECT_LINE_RIGHT
                        code.isSameCode(keyDpadUp) -> ta1.SELECT_HOME
                        code.isSameCode(keyDpadDown) -> ta1.SELECT_END
                        else -> null
                    }
                }

                // Alt with a non-arrow key gives null, which the elvis below passes to
                // TextKeyBindings.keyBindings.
                event.isAltPressed -> event.keyCode.shiftToHigh().let { code ->
                    when {
                        code.isSameCode(keyDpadLeft) -> ta1.LINE_LEFT
                        code.isSameCode(keyDpadRight) -> ta1.LINE_RIGHT
                        code.isSameCode(keyDpadUp) -> ta1.HOME
                        code.isSameCode(keyDpadDown) -> ta1.END
                        else -> null
                    }
                }

                else -> null
            } ?: TextKeyBindings.keyBindings.handleKeyEvent(event)
        }
    }
}
