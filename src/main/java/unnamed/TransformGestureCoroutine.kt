/*
 * Tracks one multi-touch transform gesture in a pointer-input scope, from the first down until no
 * pointer stays pressed. Each Main-pass event is turned into zoom, rotation and pan deltas
 * measured around the pointers' centroid. These deltas are summed until their motion in pixels
 * exceeds the touch slop. From then on, each non-empty delta goes to onGesture, and moved pointers
 * are consumed. With lockRotationOnZoomPan, rotation stays zero for the rest of the gesture if the
 * slop was crossed with little rotation.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

class TransformGestureCoroutine(
    private val lockRotationOnZoomPan: Boolean,
    private val onGesture: (Offset, Offset, Float, Float) -> Unit
) {

    // Handles one gesture: reports centroid, pan, zoom and rotation until no pointer is pressed
    suspend fun AwaitPointerEventScope.invoke() {
        var rotation = 0.0f
        var zoom = 1.0f
        var pan = Offset.Zero
        var pastTouchSlop = false
        val touchSlop = viewConfiguration.touchSlop
        // This flag is decided once, when the slop is first crossed, and holds until the gesture
        // ends.
        var lockedToPanZoom = false

        // requireUnconsumed = false lets a down that another handler already consumed still start
        // the gesture.
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent(PointerEventPass.Main)
            val changes = event.changes
            // Any consumed change cancels the gesture: the event is ignored and the loop exits.
            val canceled = changes.any { it.isConsumed }
            if (!canceled) {
                val currentSize = event.calculateCentroidSize(useCurrent = true)
                val previousSize = event.calculateCentroidSize(useCurrent = false)
                // This is the ratio of the pointers' spread around the centroid. For example, a
                // spread of 100 px growing to 120 px gives 1.2. A zero size, as with a single
                // pointer, yields 1 and avoids dividing by zero.
                val zoomChange =
                    if (currentSize == 0.0f || previousSize == 0.0f) 1.0f else currentSize / previousSize

                var pressedPointers = 0
                for (change in changes) {
                    // Only pointers pressed in both frames are counted, so a pointer that just
                    // went down or up cannot cause a rotation jump.
                    pressedPointers += if (change.previousPressed && change.pressed) 1 else 0
                }

                var rotationChange = 0.0f
                if (pressedPointers >= 2) {
                    val currentCentroid = event.calculateCentroid(useCurrent = true)
                    val previousCentroid = event.calculateCentroid(useCurrent = false)
                    var totalWeight = 0.0f
                    var weightedAngle = 0.0f
                    for (change in changes) {
                        if (change.pressed && change.previousPressed) {
                            val previousOffset = change.previousPosition - previousCentroid
                            val currentOffset = change.position - currentCentroid
                            val previousAngle = previousOffset.angle()
                            var angleDiff = currentOffset.angle() - previousAngle
                            // Pointers farther from the centroid get more weight, so small jitter
                            // near the centre barely affects the averaged angle.
                            val weight = (currentOffset + previousOffset).getDistance() / 2.0f
                            // keep the difference within -180..180 degrees
                            if (angleDiff > 180.0f) {
                                // For example, an angle going from 170 to -170 gives a raw
                                // difference of -340, which becomes 20.
                                angleDiff -= 360.0f
                            } else if (angleDiff < -180.0f) {
                                angleDiff += 360.0f
                            }
                            totalWeight += weight
                            weightedAngle = angleDiff * weight + weightedAngle
                        }
                    }
                    if (totalWeight != 0.0f) {
                        // This is the weighted mean of the angle changes. It stays 0 when every
                        // pointer sits on the centroid.
                        rotationChange = weightedAngle / totalWeight
                    }
                }

                val centroid = event.calculateCentroid(useCurrent = true)
                // An unspecified centroid means no pointer is pressed, so there is no pan.
                val panChange = if (centroid == Offset.Unspecified) {
                    Offset.Zero
                } else {
                    centroid - event.calculateCentroid(useCurrent = false)
                }

                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan += panChange
                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    // Zoom and rotation are turned into pixel distances at the centroid's spread.
                    // At a 100 px spread, zoom 1.1 gives 10 px, and 10 degrees of rotation gives
                    // an arc of about 17.5 px.
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    val rotationMotion = abs(3.1415927f * rotation * centroidSize / 180.0f)
                    val panMotion = pan.getDistance()
                    if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                        // Rotation is locked out only when the option is on and rotation alone
                        // stayed under the slop.
                        lockedToPanZoom = lockRotationOnZoomPan && rotationMotion < touchSlop
                        pastTouchSlop = true
                    }
                }

                if (pastTouchSlop) {
                    // Callbacks receive the previous centroid as the gesture's focal point.
                    val previousCentroid = event.calculateCentroid(useCurrent = false)
                    if (lockedToPanZoom) {
                        rotationChange = 0.0f
                    }
                    // The callback is skipped when nothing changed, including when the only change
                    // was a rotation that has been locked out.
                    if (rotationChange != 0.0f || zoomChange != 1.0f || panChange != Offset.Zero) {
                        onGesture(previousCentroid, panChange, zoomChange, rotationChange)
                    }
                    // Only changes that moved are consumed, and only after the slop. Before that,
                    // other handlers can still claim the pointers.
                    for (change in changes) {
                        if (change.positionChange() != Offset.Zero) {
                            change.consume()
                        }
                    }
                }
            }
        } while (!canceled && changes.any { it.pressed })
    }
}
