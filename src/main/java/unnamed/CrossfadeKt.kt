/*
 * Cross-fades between composable contents as a Boolean target changes. Crossfade builds a
 * Transition from the target and passes it to CrossfadeContent. CrossfadeContent keeps a list of
 * the states still on screen and a map from each state to a composable that draws its content with
 * an animated alpha. On each recomposition it prunes the list once the transition settles,
 * rebuilds the map when a new target appears, and draws every listed state in one Box, keyed by
 * its content key.
 */
package unnamed

import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun <T> CrossfadeContent(
    transition: Transition<T>,
    modifier: Modifier,
    animationSpec: FiniteAnimationSpec<Float>,
    contentKey: (targetState: T) -> Any? = { it },
    content: @Composable (targetState: T) -> Unit
) {
    // Starting with the current state means the first composition shows it without any fade.
    val previousStates = remember { mutableStateListOf(transition.currentState) }
    val contentMap = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }
    val currentState = transition.targetState
    // Once the transition has settled, only the target state stays visible
    if (transition.currentState == currentState) {
        if (previousStates.size != 1 || previousStates.firstOrNull() != currentState) {
            previousStates.removeAll { it != transition.targetState }
            // An empty map makes the block below run, which rebuilds the entry for the one
            // remaining state.
            contentMap.clear()
        }
    }
    // A new target replaces the entry with the same key, or is appended
    if (!contentMap.contains(currentState)) {
        val index = previousStates.indexOfFirst { contentKey(it) == contentKey(currentState) }
        if (index == -1) {
            previousStates.add(currentState)
        } else {
            previousStates[index] = currentState
        }
        // All entries are rebuilt, so each lambda captures its own state from the updated list.
        contentMap.clear()
        previousStates.forEach { stateForContent ->
            contentMap[stateForContent] = {
                val alpha by transition.animateFloat(transitionSpec = { animationSpec }) {
                    // Example: while the target moves from false to true, the true entry animates
                    // to 1 and the false entry to 0, so the old content fades out as the new one
                    // fades in.
                    if (it == stateForContent) 1f else 0f
                }
                Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                    content(stateForContent)
                }
            }
        }
    }
    Box(modifier) {
        previousStates.forEach {
            // key ties each entry's composition and animation to its content key, so it survives
            // when other entries are added or removed.
            key(contentKey(it)) {
                contentMap[it]?.invoke()
            }
        }
    }
}

@Composable
fun Crossfade(
    targetState: Boolean,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float>,
    label: String = "Crossfade",
    content: @Composable (state: Boolean) -> Unit
) {
    val transition = updateTransition(targetState, label)
    // No contentKey is passed, so each Boolean value is its own key.
    CrossfadeContent(
        transition,
        modifier,
        animationSpec,
        content = content
    )
}
