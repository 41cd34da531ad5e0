/*
 * Runs a CursorBlinkBlock for the target inside a child scope, returning only once that block
 * finishes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class TextFieldCursorBlinkContinuation(
    val cursorTarget: CursorBlinkState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope(CursorBlinkBlock(cursorTarget, null))
    }
}
