/*
 * Predicate that is true only when both states are PostExit and the parent state is not pending.
 */
package unnamed

import androidx.compose.animation.EnterExitState

class PostExitCheck(private val state: ParentScreenState) : Function2<EnterExitState, EnterExitState, Boolean> {
    override fun invoke(current: EnterExitState, target: EnterExitState): Boolean {
        // It reads state.current() on every call, so the result follows the latest parent state.
        return current == EnterExitState.PostExit && target == EnterExitState.PostExit && !state.current().isPending
    }
}
