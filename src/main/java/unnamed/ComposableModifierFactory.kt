/*
 * Builds a pointer-input Modifier that reports presses through a callback and keeps its
 * per-composition pieces in remembered state. Each call sets up a coroutine scope, a shared
 * down-position holder, the latest callback, a disposable effect tied to the gesture state, and a
 * pointer handler. The effect and the handler receive the same down-position holder, so both work
 * on one shared value.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

public class ComposableModifierFactory(val callback: (PressEvent) -> Unit, val state: GestureState) {
    // Входной модификатор не используется: обработка жестов строится на новом Modifier.
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val scope: kotlinx.coroutines.CoroutineScope = rememberCoroutineScope()
        val downPosition: MutableState<Any?> = remember({
            mutableStateOf(null)
        })
        // Lets the long-lived pointer handler read the newest callback without being recreated
        // when the callback changes.
        val updatedCallback: State<(PressEvent) -> Unit> = rememberUpdatedState(callback)
        // Recreated only when state changes, which matches the key of the DisposableEffect below.
        val stateEffect = remember(state) {
            TapStateDisposableEffect(downPosition, state)
        }
        DisposableEffect(state, stateEffect)
        val pointerHandler = remember(scope, state, updatedCallback) {
            TapPressFilterCoroutine(scope, downPosition, state, updatedCallback)
        }
        // pointerInput is keyed on state, so gesture handling restarts when the state object
        // changes.
        return Modifier.pointerInput(state, pointerHandler)
    }
}
