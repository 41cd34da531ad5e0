/*
 * A callback that branches on kind. Kind 0 updates a jj0 state with a new fs0 mode, and any other
 * kind copies a ShadowGraphicsLayerElement's fields onto a tU0 scope.
 */
package unnamed

import androidx.compose.ui.draw.ShadowGraphicsLayerElement

class ShadowLambda0(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val mode = (o as fs0).a
                val state = target as jj0
                val selection = state.c()
                // When state.c() is null the d update is skipped, but the mode is still stored.
                if (selection != null) {
                    val millis = selection.toLong()
                    state.d(state.c.e(millis).e)
                }
                state.f.value = fs0(mode)
            }
            else -> {
                val scope = o as tU0
                val element = target as ShadowGraphicsLayerElement
                scope.n(scope.E0(element.a))
                scope.D0(element.b)
                scope.w(element.c)
                scope.v(element.d)
                scope.y(element.e)
            }
        }
        return Unit
    }
}
