/*
 * Pairs a function from content size to pixel offset with a finite spec that animates that offset.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

data class Slide(
    val slideOffset: Function1<IntSize, IntOffset>,
    val animationSpec: FiniteAnimationSpec<IntOffset>
)
