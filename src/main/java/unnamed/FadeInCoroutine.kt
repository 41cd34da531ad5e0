/*
 * Runs a ripple fade-in by animating three Animatable values to 1f at the same time in the
 * receiver scope.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Starts the three fade-in animations side by side in this scope and returns the last job.
fun CoroutineScope.fadeIn(rippleState: RippleAnimation): Job {
    // At 75 ms linear, this value reaches 1f well before the two 225 ms animations.
    launch {
        rippleState.animatable1.animateTo(
            1f,
            animationSpec = tween(
                durationMillis = 75,
                easing = LinearEasing
            )
        )
    }

    launch {
        rippleState.animatable2.animateTo(
            1f,
            animationSpec = tween(
                durationMillis = 225,
                easing = FastOutSlowInEasing
            )
        )
    }
    // Only this job is returned. Joining or cancelling it leaves the two jobs launched above
    // untouched.
    return launch {
        rippleState.animatable3.animateTo(
            1f,
            animationSpec = tween(
                durationMillis = 225,
                easing = LinearEasing
            )
        )
    }
}
