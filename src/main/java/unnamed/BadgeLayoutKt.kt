/*
 * AnchoredBadge draws an anchor and a badge through one custom Layout whose two children are boxes
 * tagged by layoutId. BadgePositionTracker writes four remembered float states when the layout is
 * globally positioned, and BadgeMeasurePolicy reads those same instances when it arranges the
 * tagged children.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

val BadgeOffset = 12.dp

val BadgeSize = 14.dp

val BadgeInset = 6.dp

/**
 * Places [badge] over [anchor]. Both are wrapped in boxes tagged "anchor" and "badge" so the
 * measure policy can arrange them, using positions recorded while the layout is placed.
 */
@Composable
fun AnchoredBadge(
    badge: @Composable BoxScope.() -> Unit,
    modifier: Modifier,
    anchor: @Composable BoxScope.() -> Unit
) {
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    // The bounds start at opposite infinities, so a new pair holds no finite range until a
    // position is recorded.
    val minBound = remember { mutableFloatStateOf(Float.POSITIVE_INFINITY) }
    val maxBound = remember { mutableFloatStateOf(Float.NEGATIVE_INFINITY) }
    val trackedModifier = modifier.onGloballyPositioned(
        remember { BadgePositionTracker(offsetX, offsetY, minBound, maxBound) }
    )
    // The policy takes the Y state before the X state, which is the reverse of the tracker's
    // argument order.
    val measurePolicy = remember { BadgeMeasurePolicy(offsetY, offsetX, minBound, maxBound) }
    Layout(
        content = {
            Box(modifier = Modifier.layoutId("anchor"), contentAlignment = Alignment.Center) { anchor() }
            Box(modifier = Modifier.layoutId("badge"), contentAlignment = Alignment.TopStart) { badge() }
        },
        modifier = trackedModifier,
        measurePolicy = measurePolicy
    )
}
