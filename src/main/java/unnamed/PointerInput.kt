/*
 * Attaches a suspending pointer input handler to a Modifier, restarted whenever the key changes,
 * and defines a pointer event that carries no changes.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendPointerInputElement

val emptyPointerEvent = PointerEvent(emptyList())

fun Modifier.pointerInput(
    key: Any?,
    block: suspend PointerInputScope.() -> Unit
): Modifier = this.then(SuspendPointerInputElement(key1 = key, pointerInputHandler = block))
