/*
 * Suspend predicate over Recomposer states: records each state received and returns true only for
 * ShutDown.
 */
package unnamed

import androidx.compose.runtime.Recomposer

class JoinShutdownWaiter : suspend (Recomposer.State) -> Boolean {
    var state: Recomposer.State? = null

    override suspend fun invoke(newState: Recomposer.State): Boolean {
        state = newState
        return newState == Recomposer.State.ShutDown
    }
}
