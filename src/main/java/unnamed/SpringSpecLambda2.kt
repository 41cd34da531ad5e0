/*
 * Gives every Boolean transition segment the same 150 millisecond tween for its Float animation,
 * whatever the initial and target states are.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

val SpringSpecLambda2: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = {
	tween(durationMillis = 150)
}
