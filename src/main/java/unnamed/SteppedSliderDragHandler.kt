/*
 * Moves an anchored slider's offset with each drag update and steps its value to an adjacent
 * anchor once the drag covers half the distance between anchors. Every setPosition call writes
 * offset and velocity, finds the anchors on either side as rangeStart and rangeEnd, and stores
 * their distance in gap. It then lets confirmValueChange approve a change before updateValue
 * applies it.
 */
package unnamed

class SteppedSliderDragHandler<T : Any>(
    val sliderState: AnchoredSliderState<T>,
) : FloatPairConsumer {
    var rangeStart: T? = null
    var rangeEnd: T? = null
    var gap = Float.NaN

    override fun setPosition(
        newOffset: Float,
        velocity: Float,
    ) {
        val state = sliderState
        val previousOffset = state.offsetState.floatValue
        state.offsetState.floatValue = newOffset
        state.velocityState.floatValue = velocity
        // Without a previous offset no direction can be measured, so the first update only records
        // the position.
        if (previousOffset.isNaN()) {
            return
        }
        // An unchanged offset counts as rightward.
        val isDraggingRight = newOffset >= previousOffset
        val rangeAtPos = state.anchors.positionOf(state.currentValueState.value)

        // Resting on an anchor: the neighbour in the drag direction bounds the range.
        if (state.offsetState.floatValue == rangeAtPos) {
            val step = if (isDraggingRight) 1.0f else -1.0f
            // Searches from one unit past the current anchor in the drag direction; if nothing is
            // found, both range ends become the current value.
            val firstNextIndex = state.anchors.closestAnchor(state.offsetState.floatValue + step, isDraggingRight)
            val nextVal = firstNextIndex ?: state.currentValueState.value
            if (!isDraggingRight) {
                rangeStart = nextVal
                rangeEnd = state.currentValueState.value
            } else {
                rangeStart = state.currentValueState.value
                rangeEnd = nextVal
            }
        } else {
            val firstIndex = state.anchors.closestAnchor(state.offsetState.floatValue, false)
            rangeStart = firstIndex ?: state.currentValueState.value
            val secondIndex = state.anchors.closestAnchor(state.offsetState.floatValue, true)
            rangeEnd = secondIndex ?: state.currentValueState.value
        }

        // With anchors at 0 and 100 and the value resting at 0, gap is 100, so the value moves
        // once the offset reaches 50.
        gap = kotlin.math.abs(state.anchors.positionOf(rangeStart) - state.anchors.positionOf(rangeEnd))
        // Past half the gap the value switches to the bound in the drag direction.
        if (kotlin.math.abs(state.offsetState.floatValue - state.anchors.positionOf(state.currentValueState.value)) >= gap / 2.0f) {
            val target = if (isDraggingRight) rangeEnd else rangeStart
            val newProgress = target ?: state.currentValueState.value
            // A false result keeps the old value while the offset still follows the drag.
            if (state.confirmValueChange.invoke(newProgress)) {
                state.updateValue(newProgress)
            }
        }
    }
}
