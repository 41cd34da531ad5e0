/*
 * Composable helpers that create animation objects tied to a transition receiver and keep them
 * across recompositions. Each helper remembers its object keyed on the receiver or on the state it
 * wraps, then registers a DisposableEffect whose body is remembered under the same keys, so setup
 * runs once per key set and teardown runs when the keys change or the call leaves composition.
 * rememberTransition feeds Aq2 states through a launched effect and passes any other state's value
 * straight to the transition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

/**
 * Shared instance of the action object; its own invoke passes this same value back to the animator
 * holder as the callback.
 */
val updateAction: UpdateAnimationAction = UpdateAnimationAction

/**
 * Built by AnimatorFactory on first read; NONE mode skips synchronization around that first build.
 */
val animatorHolder: Lazy<hD2> = lazy(LazyThreadSafetyMode.NONE, AnimatorFactory)

@Composable
fun <S, T, V> Y23<S>.createDeferredAnimation(
    typeConverter: F53<T, V>,
    label: String = "DeferredAnimation"
): Y23<S>.a<T, V> {
    // Keyed on the receiver, so the same object is reused across recompositions until a different
    // transition object calls this.
    val deferredAnimation = remember(this) { a(typeConverter, label) }
    val disposeEffect = remember(this, deferredAnimation) { k33(this, deferredAnimation) }
    DisposableEffect(deferredAnimation, disposeEffect)
    // While seeking, push the current segment's values into the running animation
    if (g()) {
        val data = deferredAnimation.b.value
        if (data != null) {
            val initialValue = data.c(f().c())
            val targetValue = data.c(f().f())
            val animationSpec = data.b(f()) as FG0<T>
            data.a.p(initialValue, targetValue, animationSpec)
        }
    }
    return deferredAnimation
}

@Composable
fun <S, T, V> Y23<S>.createTransitionAnimation(
    initialValue: T,
    targetValue: T,
    animationSpec: FG0<T>,
    typeConverter: E53<T, V>
): Y23<S>.d<T, V> {
    val transitionAnimation = remember(this) {
        val velocity = typeConverter.a()(targetValue) as Zi
        velocity.d()
        d(initialValue, velocity, typeConverter)
    }
    // The true branch passes both end values and the spec; the false branch passes only the target
    // and the spec.
    if (g()) {
        transitionAnimation.p(initialValue, targetValue, animationSpec)
    } else {
        transitionAnimation.t(targetValue, animationSpec)
    }
    val disposeEffect = remember(this, transitionAnimation) { m33(this, transitionAnimation) }
    DisposableEffect(transitionAnimation, disposeEffect)
    return transitionAnimation
}

@Composable
fun <T> rememberTransition(transitionState: md0<T>, label: String?): Y23<T> {
    val transition = remember(transitionState) { Y23(transitionState, null, label) }
    if (transitionState is Aq2<*>) {
        // Seekable states are driven from a launched effect keyed on both state values
        val currentValue = transitionState.c.value
        val targetValue = transitionState.b.value
        val launchBlock = remember(transitionState) { n33(transitionState, null) }
        LaunchedEffect(currentValue, targetValue, launchBlock)
    } else {
        transition.a(transitionState.t0())
    }
    val disposeEffect = remember(transition) { I00(transition, 2) }
    DisposableEffect(transition, disposeEffect)
    return transition
}

@Composable
fun <T> updateTransition(targetState: T, label: String? = null): Y23<T> {
    // remember has no keys, so the transition is built once from the first targetState and later
    // values reach it only through the next call.
    val transition = remember { Y23(nE1(targetState), null, label) }
    transition.a(targetState)
    val disposeEffect: DisposableEffectScope.() -> DisposableEffectResult = remember {
        { p33(transition) }
    }
    DisposableEffect(transition, disposeEffect)
    return transition
}
