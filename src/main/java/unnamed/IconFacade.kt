/*
 * Draws a clickable icon button: a box of the given side, clipped to the shape and filled with the
 * custom background, with the tinted icon centred and inset by the custom padding.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** An icon button of [size] in [shape], drawn in [colors], that calls [onClick] when [enabled]. */
@Composable
fun IconFacade(
    modifier: Modifier,
    iconRes: Int,
    enabled: Boolean,
    size: DimensSize,
    colors: IconColors,
    shape: Shape,
    onClick: () -> Unit,
) {
    // IconColors has only the Custom variant, so this cast holds for every value it can take.
    val custom = colors as IconColors.Custom
    // The clip comes before clickable, so the press ripple stays inside the shape.
    Box(
        modifier = modifier
            .size(size.side)
            .clip(shape)
            .background(custom.background, shape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        DrawableIcon(modifier = Modifier.padding(custom.padding.dp), iconRes = iconRes, tint = custom.tint)
    }
}
