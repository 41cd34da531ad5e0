package unnamed

import androidx.compose.foundation.gestures.ScrollableNode

/**
 * Scrolls [node] by [delta] with user-input priority.
 */
class MouseWheelScrollLambda(
    val node: ScrollableNode,
    val delta: Long
) {
    suspend operator fun invoke() {
        // The scroll happens only inside mutate, always at UserInput priority.
        node.C.mutate(
            MutatePriority.UserInput
        ) {
            this.toPixels(delta)
        }
    }
}
