/*
 * Seeks a seekable transition state to a fraction toward target. It resets the animation when the
 * target changes and returns early when an unchanged target is already current.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun <T> SeekableTransitionState<T>.seekTo(
    target: T,
    previousTarget: T,
    transition: TransitionTimeline<T>,
    fraction: Float
) {
    coroutineScope {
        if (target != previousTarget) {
            resetAnimation()
        } else {
            currentAnimation = null
            if (currentState == target) {
                return@coroutineScope
            }
        }

        if (target != previousTarget) {
            transition.updateTarget(target)
            transition.setPlayTime(0L)
            targetState = target
            transition.setFraction(fraction)
        }

        seekToFraction(fraction)

        // Animations that are still running continue in a child coroutine; otherwise the last
        // frame time is cleared.
        if (runningAnimations.size != 0) {
            launch {
                runAnimations()
            }
        } else {
            lastFrameTimeNanos = Long.MIN_VALUE
        }

        // coroutineScope also waits for any launched animation child to finish before returning.
        awaitSeek()
        endSeek()
    }
}
