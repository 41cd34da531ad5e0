package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** How far a search overlay is shown: [alpha] runs from 0 (hidden) to 1 (shown). */
class SearchOverlayState(
    val alpha: Animatable<Float, AnimationVector1D> = Animatable(0f),
)

@Composable
fun rememberSearchOverlayState(): SearchOverlayState = remember { SearchOverlayState() }
