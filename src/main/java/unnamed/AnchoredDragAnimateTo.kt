/*
 * Animates an anchored drag from the state's current offset to the position the anchors map the
 * target to, passing each frame's value and velocity to the drag handler.
 */
package unnamed

class AnchoredDragAnimateTo(
    private val anchoredDraggableState: AnimationStateHolder<Any?>,
    private val targetOffset: Float
) {
    suspend operator fun invoke(
        dragState: AnchoredDragHandler,
        anchors: ValueConverter<Any?>,
        target: Any?
    ) {
        val targetPosition = anchors.toFloat(target)
        // If the target maps to NaN, no animation runs.
        if (!targetPosition.isNaN()) {
            // A NaN offset counts as 0, so the animation starts from zero.
            var previousValue =
                if (anchoredDraggableState.offsetState.floatValue().isNaN()) 0f else anchoredDraggableState.offsetState.floatValue()
            FloatAnimations.animate(previousValue, targetPosition, targetOffset, anchoredDraggableState.animationSpec) { value, velocity ->
                dragState.dragTo(value.toFloat(), velocity.toFloat())
                previousValue = value.toFloat()
            }
        }
    }
}
