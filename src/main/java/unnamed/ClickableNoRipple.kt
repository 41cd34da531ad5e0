/*
 * Gives an element click handling with no press feedback.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Makes the area clickable without a ripple. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed {
    // composed allows remember here, so each element keeps its own interaction source across
    // recompositions.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}
