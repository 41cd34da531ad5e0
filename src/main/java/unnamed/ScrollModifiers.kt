/*
 * Modifier extensions that attach an insets holder, clip list items by position, add interaction
 * handling with or without an indication, and draw a shadow. Each one builds on the receiver
 * chain. The insets holder is shared between the chained modifier and its factory.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.withFocusRing(): Modifier {
    // Reading the composition local's current value inside a composable ties this modifier to
    // changes in that value.
    val localValue = SharedHolder3.shouldFadeIn.current
    val holder = InsetsHolder(localValue, 16)
    // The same holder instance goes to both the chained modifier and the factory, so they see one
    // shared state.
    return androidx.compose.ui.c.a(withInsetsHolder(holder), emptyInspectorInfo, InsetsHolderFactory(holder))
}

// Rounds only the outer corners of item [i] in a list of [max] items.
fun Modifier.withEdgePadding(i: Int, max: Int): Modifier {
    val cornerSize = 16.dp
    val shape = when {
        // A single item rounds every corner; this case is checked first, since index 0 alone would
        // round only the top.
        max == 1 -> roundedCorners(cornerSize)
        i == 0 -> roundedCornersOf(topStart = cornerSize, topEnd = cornerSize)
        // With max 3, item 0 rounds its top, item 2 its bottom, and item 1 stays rectangular.
        i + 1 == max -> roundedCornersOf(bottomEnd = cornerSize, bottomStart = cornerSize)
        else -> RectangleShapes.instance
    }
    return clipToShape(shape)
}

@Composable
fun Modifier.scrollableWithDefaults(
    interactionState: InteractionState = rememberInteractionState(),
    enabled: Boolean = true,
    onInProgress: Callback<Unit> = remember { DefaultCallback(2) }
): Modifier {
    // This is the same call as in overscrollScrollable, except that the indication argument is
    // null.
    return androidx.compose.foundation.b.b(this, interactionState, null, enabled, null, onInProgress, 24)
}

@Composable
fun Modifier.overscrollScrollable(
    enabled: Boolean = true,
    radius: Dp = 20.dp,
    interactionState: InteractionState = rememberInteractionState(),
    onInProgress: Callback<Unit>,
): Modifier {
    val indication = indicationOf(false, radius, ColorValues.Unspecified)
    return androidx.compose.foundation.b.b(this, interactionState, indication, enabled, null, onInProgress, 24)
}

fun Modifier.withShadow(color: Long, Max: Dp, offsetX: Dp = 0.dp): Modifier {
    return androidx.compose.ui.draw.a.a(
        this,
        ShadowDrawCallback(0, offsetX, false, Max, color)
    )
}
