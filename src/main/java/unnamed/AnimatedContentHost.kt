/*
 * Holds a list of animated values and a composable that launches a coroutine driving them.
 * runEffect launches runAnimation, keyed on the host, while the host is initial or playing, and
 * passes it a remembered override state. Each AnimatedValue exposes its current value through
 * observable Compose state and builds a TargetAnimation from its start, end, converter and spec.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class AnimatedContentHost internal constructor() {
    val animations: ArrayVector<AnimatedValue<*, *>> = ArrayVector(arrayOfNulls(16))
    internal val isPlaying: MutableState<Boolean> = mutableStateOf(false)
    var lastFrameNanos: Long = Long.MIN_VALUE
    internal val isInitial: MutableState<Boolean> = mutableStateOf(true)

    @Composable
    fun runEffect() {
        val overrideState = remember {
            mutableStateOf<Any?>(null)
        }
        // Leaving this branch removes the LaunchedEffect from composition, which cancels its
        // coroutine.
        if (isInitial.value || isPlaying.value) {
            LaunchedEffect(this) {
                runAnimation(overrideState, this@AnimatedContentHost)
            }
        }
    }

    inner class AnimatedValue<T, V : AnimationVector>(
        start: T,
        end: T,
        val converter: TwoWayConverter<T, V>,
        spec: DelayedSpec<T>
    ) : ValueHolder<T> {
        var transformer: ValueSpec<T>? = null
        var isDone: Boolean = false
        var isInitialized: Boolean = false
        var startTime: Long = 0L
        var startValue: T = start
        var endValue: T = end
        val valueState: MutableState<T> = mutableStateOf(start)
        override val value: T
            get() = valueState.value
        var animation: TargetAnimation<T, V> =
            TargetAnimation(spec, converter, startValue, endValue, null)
    }
}
