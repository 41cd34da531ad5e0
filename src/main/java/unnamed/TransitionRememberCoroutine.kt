package unnamed

import kotlinx.coroutines.sync.withLock

/**
 * Registers the seekable state with the read observer, then hands the current value to a waiting
 * continuation while holding the state's mutex.
 */
class TransitionRememberCoroutine(
    val transitionHolder: StateBase,
) {
    suspend operator fun invoke() {
        // Throws ClassCastException unless the holder is a SeekableTransitionState.
        val state = transitionHolder as SeekableTransitionState
        with(AnimationHelpers.animatorHolder.value as StateReadObserver) {
            observeReads(state, AnimationHelpers.updateAction, state.key)
        }
        state.mutex.withLock {
            state.value = transitionHolder.currentValue
            state.continuation?.resumeWith(Result.success(transitionHolder.currentValue))
            // Cleared under the mutex so a waiting continuation is resumed at most once.
            state.continuation = null
        }
    }
}
