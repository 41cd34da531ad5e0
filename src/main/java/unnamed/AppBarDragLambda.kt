/*
 * Passes a drag offset, with the holder's state, progress flow and progress state, to
 * DragAnimations.animate.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AppBarDragLambda(private val state: ProgressHolder) {

    suspend operator fun CoroutineScope.invoke(dragOffset: Float) {
        DragAnimations.animate(
            state.state,
            dragOffset,
            state.progressFlow(),
            state.progressState()
        )
    }
}
