/*
 * Maps key events with Ctrl, Shift or Alt held to text-editing commands and hands any unmatched
 * event to a fallback mapper. Branches are tried from the most modifiers to the fewest, and only
 * the first branch whose modifiers match runs.
 */
package unnamed

import android.view.KeyEvent

 class ShortcutKeyMapper(
    private val fallback: TextKeyMapper,
) : KeyEventHandler {

    override fun handleKeyEvent(event: KeyEvent): TextKeyCommand? {
        val command = when {
            // Shift plus Ctrl must be tested before Ctrl alone; otherwise Ctrl+Shift+Left would
            // move by a word instead of selecting it.
            event.isShiftPressed && event.isCtrlPressed -> {
                val code = event.keyCode.shiftToHigh()
                when {
                    code isSameCode KeyCodes.keyDpadLeft -> TextKeyCommand.SELECT_LEFT_WORD
                    code isSameCode KeyCodes.keyDpadRight -> TextKeyCommand.SELECT_RIGHT_WORD
                    code isSameCode KeyCodes.keyDpadUp -> TextKeyCommand.SELECT_PREV_PARAGRAPH
                    code isSameCode KeyCodes.keyDpadDown -> TextKeyCommand.SELECT_NEXT_PARAGRAPH
                    else -> null
                }
            }

            // Reached with Ctrl held and Shift not held; an extra Alt is ignored, so Ctrl+Alt+Del
            // yields DELETE_PREV_WORD.
            event.isCtrlPressed -> {
                val code = event.keyCode.shiftToHigh()
                when {
                    code isSameCode KeyCodes.keyDpadLeft -> TextKeyCommand.LEFT_WORD
                    code isSameCode KeyCodes.keyDpadRight -> TextKeyCommand.RIGHT_WORD
                    code isSameCode KeyCodes.keyDpadUp -> TextKeyCommand.PREV_PARAGRAPH
                    code isSameCode KeyCodes.keyDpadDown -> TextKeyCommand.NEXT_PARAGRAPH
                    code isSameCode KeyCodes.keyH -> TextKeyCommand.DELETE_PREV_CHAR
                    code isSameCode KeyCodes.keyForwardDel -> TextKeyCommand.DELETE_NEXT_WORD
                    code isSameCode KeyCodes.keyDel -> TextKeyCommand.DELETE_PREV_WORD
                    code isSameCode KeyCodes.keyBackslash -> TextKeyCommand.DESELECT
                    else -> null
                }
            }

            // Only Home and End are mapped under Shift alone; Shift with an arrow key gives null
            // here and goes to the fallback.
            event.isShiftPressed -> {
                val code = event.keyCode.shiftToHigh()
                when {
                    code isSameCode KeyCodes.keyMoveHome -> TextKeyCommand.SELECT_LINE_LEFT
                    code isSameCode KeyCodes.keyMoveEnd -> TextKeyCommand.SELECT_LINE_RIGHT
                    else -> null
                }
            }

            event.isAltPressed -> {
                val code = event.keyCode.shiftToHigh()
                when {
                    code isSameCode KeyCodes.keyDel -> TextKeyCommand.DELETE_FROM_LINE_START
                    code isSameCode KeyCodes.keyForwardDel -> TextKeyCommand.DELETE_TO_LINE_END
                    else -> null
                }
            }

            else -> null
        }

        // A null from any branch, including a matched modifier with an unmapped key, defers to the
        // fallback, whose result may itself be null.
        return command ?: fallback.handleKeyEvent(event)
    }
}
