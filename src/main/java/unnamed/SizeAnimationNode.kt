/*
 * A layout modifier node that measures its child and passes the measured size to
 * targetSizeProvider to get anchors and a target. It then offsets the child along one axis by the
 * animated position. When the anchors change, it stores them and snaps to the target only if the
 * drag mutex is free; while a drag holds the mutex, the target goes to dragTarget instead.
 * Lookahead passes recompute anchors only on the first lookahead measure after creation or reset,
 * tracked by hasMeasured.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

class SizeAnimationNode<T> constructor(
    var animatable : AnimationStateHolder<T>,
    var targetSizeProvider: (IntSize, Constraints) -> Pair<AnimationAnchors<T>, T>,
    var orientation: Orientation
) : Modifier.Node(), LayoutModifierNode {

    var hasMeasured = false

    override fun onReset() {
        hasMeasured = false
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        if(!isLookingAhead || !hasMeasured) {
            val targetSize = IntSize(placeable.width, placeable.height)
            val (anchors, target) = targetSizeProvider(targetSize, constraints)
            if (animatable.getValue() != anchors) {
                animatable.mutableState.value = anchors
                val snap = SnapToTargetAction(animatable, target)
                // Snap only when no drag currently holds the mutex, otherwise remember the target
                val mutex = animatable.dragMutex.mutex
                // tryLock returns at once instead of suspending, which measure cannot do; false
                // means a drag owns the mutex.
                val locked = mutex.tryLock(null)
                if (locked) {
                    try {
                        snap.invoke()
                    } finally {
                        // The finally block releases the mutex even if the snap throws, so later
                        // drags or measures aren't locked out.
                        mutex.unlock(null)
                    }
                }
                if (!locked) {
                    animatable.dragTarget = target
                }
            }
        }
        // Only a lookahead pass sets the flag, so main passes never stop the first lookahead pass
        // from recomputing.
        hasMeasured = isLookingAhead || hasMeasured
        return layout(placeable.width, placeable.height) {
            // Lookahead places the child at the anchors' position for the current state; the main
            // pass uses the live animated value.
            val curSize = if(isLookingAhead) animatable.getValue().positionOf(animatable.currentState.value) else animatable.getCurrent()
            val x = if (orientation == Orientation.Horizontal) curSize else 0f
            val y = if(orientation == Orientation.Vertical) curSize else 0f
            placeable.place(x.roundToInt(), y.roundToInt())
        }
    }
}
