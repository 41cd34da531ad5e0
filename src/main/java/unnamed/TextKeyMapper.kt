/*
 * Serves two roles around one target object. As a result callback, it resumes a cancellable
 * continuation with either a failure or Unit. As a key handler, it maps a KeyEvent to a
 * text-editing KeyCommand. The callback methods cast target to CancellableContinuation, while
 * handleKeyEvent casts it to IsCtrlPressedReference; either cast throws if target is of the wrong
 * type. Keys with no mapping yield null.
 */
package unnamed

import android.view.KeyEvent
import kotlinx.coroutines.CancellableContinuation

class TextKeyMapper(val target: Any) : ResultCallback3<Any?>, KeyEventHandler2 {

    /**
     * error must be a MessageException6, or the cast throws. A continuation that is no longer
     * active is left alone, so late errors are dropped.
     */
    override fun onError(error: Any?) {
        val exception = error as MessageException6
        val continuation = target as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Checks Ctrl+Shift first, then Ctrl alone, then no Ctrl with or without Shift. Within a
     * branch, the first matching key wins.
     */
    override fun handleKeyEvent(event: KeyEvent): KeyCommand? {
        (target as IsCtrlPressedReference).javaClass
        val ctrlPressed = event.isCtrlPressed
        var command: KeyCommand? = null
        // Ctrl+Shift recognises only Z, as redo. Any other key in this branch returns null rather
        // than falling through to the Ctrl-only mappings.
        if (ctrlPressed && event.isShiftPressed) {
            // This branch and the two branches without Ctrl compare
            // DataUtils.shiftToHigh(keyCode), while the Ctrl-only branch compares
            // KeyEventKeys.toKey(event).
            if (KeyCode.isSameCode(DataUtils.shiftToHigh(event.keyCode), KeyCodes.keyZ)) {
                command = KeyCommand.REDO
            }
        } else if (event.isCtrlPressed) {
            val key = KeyEventKeys.toKey(event)
            // Insert maps to COPY with Ctrl but to PASTE with Shift alone.
            if (KeyCode.isSameCode(key, KeyCodes.keyC) || KeyCode.isSameCode(key, KeyCodes.keyInsert)) {
                command = KeyCommand.COPY
            } else if (KeyCode.isSameCode(key, KeyCodes.keyV)) {
                command = KeyCommand.PASTE
            } else if (KeyCode.isSameCode(key, KeyCodes.keyX)) {
                command = KeyCommand.CUT
            } else if (KeyCode.isSameCode(key, KeyCodes.keyA)) {
                command = KeyCommand.SELECT_ALL
            } else if (KeyCode.isSameCode(key, KeyCodes.keyY)) {
                // Both Ctrl+Y and Ctrl+Shift+Z give REDO.
                command = KeyCommand.REDO
            } else if (KeyCode.isSameCode(key, KeyCodes.keyZ)) {
                command = KeyCommand.UNDO
            }
        } else if (!event.isCtrlPressed) {
            // Shift without Ctrl maps the movement keys to their selecting variants. Enter, the
            // delete keys, Tab and the dedicated clipboard keys get no command here.
            if (event.isShiftPressed) {
                val key = DataUtils.shiftToHigh(event.keyCode)
                if (KeyCode.isSameCode(key, KeyCodes.keyDpadLeft)) {
                    command = KeyCommand.SELECT_LEFT_CHAR
                } else if (KeyCode.isSameCode(key, KeyCodes.keyDpadRight)) {
                    command = KeyCommand.SELECT_RIGHT_CHAR
                } else if (KeyCode.isSameCode(key, KeyCodes.keyDpadUp)) {
                    command = KeyCommand.SELECT_UP
                } else if (KeyCode.isSameCode(key, KeyCodes.keyDpadDown)) {
                    command = KeyCommand.SELECT_DOWN
                } else if (KeyCode.isSameCode(key, KeyCodes.keyPageUp)) {
                    command = KeyCommand.SELECT_PAGE_UP
                } else if (KeyCode.isSameCode(key, KeyCodes.keyPageDown)) {
                    command = KeyCommand.SELECT_PAGE_DOWN
                } else if (KeyCode.isSameCode(key, KeyCodes.keyMoveHome)) {
                    command = KeyCommand.SELECT_LINE_START
                } else if (KeyCode.isSameCode(key, KeyCodes.keyMoveEnd)) {
                    command = KeyCommand.SELECT_LINE_END
                } else if (KeyCode.isSameCode(key, KeyCodes.keyInsert)) {
                    command = KeyCommand.PASTE
                }
            } else {
                // With no modifier, the movement, editing and clipboard keys and Tab each map to
                // one command.
                val key = DataUtils.shiftToHigh(event.keyCode)
                if (KeyCode.isSameCode(key, KeyCodes.keyDpadLeft)) {
                    command = KeyCommand.LEFT_CHAR
                } else if (KeyCode.isSameCode(key, KeyCodes.keyDpadRight)) {
                    command = KeyCommand.RIGHT_CHAR
                } else if (KeyCode.isSameCode(key, KeyCodes.keyDpadUp)) {
                    command = KeyCommand.UP
                } else if (KeyCode.isSameCode(key, KeyCodes.keyDpadDown)) {
                    command = KeyCommand.DOWN
                } else if (KeyCode.isSameCode(key, KeyCodes.keyPageUp)) {
                    command = KeyCommand.PAGE_UP
                } else if (KeyCode.isSameCode(key, KeyCodes.keyPageDown)) {
                    command = KeyCommand.PAGE_DOWN
                } else if (KeyCode.isSameCode(key, KeyCodes.keyMoveHome)) {
                    command = KeyCommand.LINE_START
                } else if (KeyCode.isSameCode(key, KeyCodes.keyMoveEnd)) {
                    command = KeyCommand.LINE_END
                } else if (KeyCode.isSameCode(key, KeyCodes.keyEnter)) {
                    command = KeyCommand.NEW_LINE
                } else if (KeyCode.isSameCode(key, KeyCodes.keyDel)) {
                    command = KeyCommand.DELETE_PREV_CHAR
                } else if (KeyCode.isSameCode(key, KeyCodes.keyForwardDel)) {
                    command = KeyCommand.DELETE_NEXT_CHAR
                } else if (KeyCode.isSameCode(key, KeyCodes.keyPaste)) {
                    command = KeyCommand.PASTE
                } else if (KeyCode.isSameCode(key, KeyCodes.keyCut)) {
                    command = KeyCommand.CUT
                } else if (KeyCode.isSameCode(key, KeyCodes.keyCopy)) {
                    command = KeyCommand.COPY
                } else if (KeyCode.isSameCode(key, KeyCodes.keyTab)) {
                    command = KeyCommand.TAB
                }
            }
        }
        return command
    }

    override fun onResult(result: Any?) {
        // result must be null or a Void, or the cast throws. Its value is never used, and the
        // continuation resumes with Unit.
        val value = result as Void?
        val continuation = target as CancellableContinuation<Any?>
        if (continuation.isActive) {
            // Like onError, it resumes only while the continuation is active, so a result that
            // arrives after cancellation is ignored.
            continuation.resumeWith(Result.success(Unit))
        }
    }
}
