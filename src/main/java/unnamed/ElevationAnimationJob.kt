/*
 * Copies the four elevation values from the button spec into the target state, then calls
 * applyTargets once all of them are set.
 */
package unnamed

class ElevationAnimationJob(private val target: ElevationTargetState, private val source: ButtonElevationSpec) {
    suspend fun run() {
        target.elevation = source.defaultElevation
        target.pressedElevation = source.pressedElevation
        target.hoveredElevation = source.hoveredElevation
        target.focusedElevation = source.focusedElevation
        target.applyTargets()
    }
}
