/*
 * Draws a clickable surface around composable content. invoke() chains the caller's modifier, a
 * minimum interactive size and a surface built from state, an elevation-adjusted colour, the shape
 * value and strokeWidth, then adds click handling with a ripple and the shared interaction source.
 * The content sits in a top-start Box.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MinimumInteractiveModifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ButtonContentLambda(
    val size: Dp,
    val strokeWidth: Dp,
    val color: Color,
    val shape: BorderStroke,
    val content: @Composable () -> Unit,
    val onClick: () -> Unit,
    val colors: MutableInteractionSource,
    val state: ButtonState,
    val modifier: Modifier,
    val enabled: Boolean
) {

    @Composable
    operator fun invoke() {
        // clickable is appended after the minimum size and surface, so the click and ripple area
        // covers at least the enforced minimum size.
        val surfaceModifier = modifier
            .then(MinimumInteractiveModifier)
            .surface(
                state,
                surfaceColorAtElevation(color, LocalElevationOverlay.current, size),
                shape,
                strokeWidth
            )
        // Bounded ripple; the older implementation is used when it is requested.
        val indication = if (LocalUseFallbackRippleImplementation.current) {
            // Bounded, with unspecified radius and colour, so the ripple's own defaults apply.
            rememberRipple(true, Dp.Unspecified, Color.Unspecified)
        } else if (Dp.Unspecified == Dp.Unspecified && Color.Unspecified == Color.Unspecified) {
            DefaultBoundedRipple
        } else {
            RippleNodeFactory(true, Dp.Unspecified, Color.Unspecified)
        }
        // propagateMinConstraints hands the Box's minimum size to the content, so the child fills
        // at least the minimum touch size.
        Box(
            modifier = surfaceModifier.clickable(
                interactionSource = colors,
                indication = indication,
                enabled = enabled,
                onClick = onClick
            ),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) { content() }
    }
}
