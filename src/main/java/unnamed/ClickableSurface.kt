/*
 * Draws a fixed-size, clipped, clickable box for an icon-style button. The box is filled with the
 * container color, and the content color is handed down through LocalTintColor so the content is
 * tinted. Default colors come from the current scheme's cached IconColors, created once and then
 * retinted to the current tint. The enabled flag picks the normal or disabled pair for both
 * background and content.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role

@Composable
fun ClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconColors = run {
        // Reuses the scheme's cached colors, retinted to the current content color
        val tint = LocalTintColor.current
        val scheme = LocalAppColorScheme.current
        var cached = scheme.cachedIconColors
        // The first use for a scheme creates transparent-container colors and stores them on the
        // scheme, so later compositions reuse that instance.
        if (cached == null) {
            cached = IconColors(Color.Transparent, tint, Color.Transparent, tint.copy(alpha = 0.38f))
            scheme.cachedIconColors = cached
        }
        // When the tint already matches, the cached instance is returned without allocating.
        // Otherwise a copy is made: a tint at alpha 1.0 gives content at 1.0 and disabled content
        // at alpha 0.38.
        if (cached.contentColor == tint) {
            cached
        } else {
            val disabledTint = tint.copy(alpha = 0.38f)
            IconColors(
                cached.containerColor,
                if (tint != Color.Unspecified) tint else cached.contentColor,
                cached.disabledContainerColor,
                if (disabledTint != Color.Unspecified) disabledTint else cached.disabledContentColor
            )
        }
    },
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit
) {
    // The minimum touch size is applied before the fixed size, and clipping comes before
    // background and clickable, so the fill and ripple stay inside the corner shape. The ripple
    // radius is half the state layer size, so it spans the whole layer.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .size(ShapeConstants.stateLayerSize)
            .clip(ShapeResolver.shapeFor(ShapeConstants.cornerShape))
            .background(
                color = if (enabled) colors.containerColor else colors.disabledContainerColor,
                shape = RectangleShape
            )
            .clickable(
                interactionSource = interactionSource,
                indication = RippleFactory.rememberRipple(radius = ShapeConstants.stateLayerSize / 2),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
        // Nested content that reads LocalTintColor, including the default colors of nested
        // ClickableSurfaces, picks up this enabled or disabled color.
        CompositionLocalProvider(LocalTintColor provides contentColor, content = content)
    }
}
