/*
 * Animates between contents keyed by the integer i over the app's background color, using a
 * remembered transition spec and content built from fy.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun viewStateAnimation(
    i: Int,
    fy: ComposableLambda,
    modifier: Modifier = Modifier
) {
    val e2 = modifier.background(LocalAppColors.current.background, RectShape)
    // Remembered without keys, so one spec object serves for the whole time this call stays in the
    // composition.
    val transitionSpec = remember { TransitionSpecLambda(1) }
    // Each change of i starts a transition from the old content to the new.
    AnimatedStateContent(
        targetState = i,
        modifier = e2,
        transitionSpec = transitionSpec,
        label = "viewStateAnimation",
        content = rememberContentLambda(
            843079724,
            ViewStateContentLambda(fy, 0)
        )
    )
}
