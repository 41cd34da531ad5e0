/*
 * Drives a seekable transition to a target state in two layers. invokeSuspend runs
 * animateToStepCoroutine inside coroutineScope, which returns only after the step and any child
 * coroutines it starts have finished, and then calls stateHolder.i(). The step first records the
 * target on transitionState. It then reads, under the transition's mutex, the state it compares
 * against. Last, it prepares or reuses a seek animation before its closing calls on
 * transitionState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.coroutineContext

/**
 * Animates [transitionState] to [targetState] and ends [stateHolder]'s transition afterwards.
 */
class AnimateToCoroutine(
    private val animationSpec: FG0<Float>?,
    private val transitionState: SeekableTransitionState<Any?>,
    private val stateHolder: StateTransition<Any?>,
    private val targetState: Any?,
) {
    /**
     * stateHolder.i() runs only after a normal return, so an exception or cancellation from the
     * step skips it.
     */
    suspend fun invokeSuspend() {
        coroutineScope {
            animateToStepCoroutine(animationSpec, transitionState, stateHolder, targetState).run(this)
        }
        stateHolder.i()
    }

    class animateToStepCoroutine(
        private val animationSpec: FG0<Float>?,
        private val transitionState: SeekableTransitionState<Any?>,
        private val stateHolder: StateTransition<Any?>,
        private val targetState: Any?,
    ) {
        suspend fun run(scope: CoroutineScope) {
            // b.value is captured once and later passed to v0 as the former state, because it is
            // overwritten with the target further down.
            val currentState = transitionState.b.value
            // With a target equal to the current state nothing is reset, and the step goes
            // straight to the guarded read.
            if (targetState != currentState) {
                transitionState.y0()
                transitionState.H0(0f)
                stateHolder.q(targetState)
                stateHolder.o(0L)
                transitionState.v0(currentState)
                transitionState.b.value = targetState
            }
            // unlock sits in finally, so an exception while reading d does not leave mutex j held.
            val mutex = transitionState.j
            mutex.lock(null)
            val guardedState = try {
                transitionState.d
            } finally {
                mutex.unlock(null)
            }
            if (targetState != guardedState) {
                // Long.MIN_VALUE in l selects passing o to the object GC1.a builds from the
                // coroutine context; any other value calls D0 instead.
                if (transitionState.l == Long.MIN_VALUE) {
                    GC1.a(coroutineContext).h0(transitionState.o)
                } else {
                    transitionState.D0()
                }
                transitionState.C0()
            }

            // Returns early, skipping the seek animation and the closing calls, once c.value
            // already equals the target.
            if (transitionState.c.value == targetState) return

            val fraction = transitionState.h
            // A fraction of 1 or more leaves n untouched, and the closing calls still run.
            if (fraction.f() < 1f) {
                var seekAnimation = transitionState.n
                val spec = animationSpec?.b()
                // The animation is rebuilt only when none exists or its stored spec b differs from
                // the new one, so repeated calls with an equal spec reuse it.
                if (seekAnimation == null || spec != seekAnimation.b) {
                    val previousSpec = seekAnimation?.b
                    // Velocity comes from the previous spec when both it and the animation exist.
                    // Otherwise a started animation (a not 0) gives 1 divided by its duration in
                    // seconds, and else the constant r is used.
                    val velocity = if (seekAnimation != null && previousSpec != null) {
                        previousSpec.d(
                            seekAnimation.a,
                            seekAnimation.e,
                            SeekableTransitionState.s,
                            seekAnimation.f ?: SeekableTransitionState.r
                        ) as Vi
                    } else if (seekAnimation != null && seekAnimation.a != 0L) {
                        val lastDurationNanos = seekAnimation.g
                        // Example: g is Long.MIN_VALUE and f is 500_000_000 ns, so seconds is 0.5
                        // and the velocity is 2; a duration of zero or less gives r.
                        val seconds = (if (lastDurationNanos == Long.MIN_VALUE) transitionState.f else lastDurationNanos) / 1E9f
                        if (seconds <= 0f) SeekableTransitionState.r else Vi(1f / seconds)
                    } else {
                        SeekableTransitionState.r
                    }
                    if (seekAnimation == null) {
                        seekAnimation = SeekableTransitionState.a()
                    }
                    seekAnimation.b = spec
                    seekAnimation.c = false
                    seekAnimation.d = fraction.f()
                    val start = seekAnimation.e
                    start.e(fraction.f(), 0)
                    val durationNanos = transitionState.f
                    seekAnimation.g = durationNanos
                    // Clearing a makes a later rebuild treat this animation as not started when it
                    // picks the velocity.
                    seekAnimation.a = 0L
                    seekAnimation.f = velocity
                    // Without a spec, rs1.c receives the remaining share of the duration: fraction
                    // 0.25 and f of 400_000_000 ns give 300_000_000.
                    seekAnimation.h = if (spec != null) {
                        spec.c(start, SeekableTransitionState.s, velocity)
                    } else {
                        rs1.c((1.0 - fraction.f()) * durationNanos)
                    }
                    transitionState.n = seekAnimation
                }
            }
            // A0, v0 with the target, B0 and H0(0f) run in this order on every path that does not
            // return early.
            transitionState.A0()
            transitionState.v0(targetState)
            transitionState.B0()
            transitionState.H0(0f)
        }
    }
}
