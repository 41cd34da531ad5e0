/*
 * Cursor action that moves a collapsed selection by one user-perceived character using a
 * BreakIterator over the selection's text. It goes forward when e() is true and backward when it
 * is false. The shared INSTANCE has arity 1.
 */
package unnamed

import java.text.BreakIterator
import kotlin.jvm.internal.Lambda

class MoveCursorToCharacterBoundary(arity: Int) : Lambda<Unit>(arity), (yS2) -> Unit {

    override fun invoke(preparedSelection: yS2) {
        // No cast is needed here because yS2 is usable as Jz.
        val selection: Jz = preparedSelection
        val state = selection.e
        // state.a is cleared before any checks, so even empty text resets it.
        state.a = null
        if (selection.g.a.length > 0) {
            // Moves to the following character boundary when e() holds, else to the preceding one
            if (selection.e()) {
                state.a = null
                if (selection.g.a.length > 0) {
                    val text = selection.g.a
                    val cursor = selection.f
                    val characterInstance = BreakIterator.getCharacterInstance()
                    characterInstance.setText(text)
                    // f is a Long, and only its low 32 bits are used as the offset: for example,
                    // 0x0000000500000003 yields 3.
                    val following = characterInstance.following((cursor and 0xffffffffL).toInt())
                    // A result of -1 is BreakIterator.DONE, which following returns at the end of
                    // the text, and in that case the cursor is left where it is.
                    if (following != -1) {
                        selection.l(following, following)
                    }
                }
            } else {
                state.a = null
                if (selection.g.a.length > 0) {
                    val text = selection.g.a
                    val cursor = selection.f
                    val characterInstance = BreakIterator.getCharacterInstance()
                    characterInstance.setText(text)
                    // preceding returns DONE at offset 0, so nothing moves at the start of the
                    // text.
                    val preceding = characterInstance.preceding((cursor and 0xffffffffL).toInt())
                    if (preceding != -1) {
                        selection.l(preceding, preceding)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = MoveCursorToCharacterBoundary(1)
    }
}
