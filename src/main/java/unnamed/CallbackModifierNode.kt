/*
 * Modifier node that passes the coordinates it gets in C0 to drawCallback, which must be assigned
 * before C0 runs.
 */
package unnamed

import androidx.compose.ui.Modifier

class CallbackModifierNode : Modifier.Node(), qT0 {
    lateinit var drawCallback: (de1) -> Unit

    override fun C0(coordinates: qI1) {
        drawCallback(coordinates)
    }
}
