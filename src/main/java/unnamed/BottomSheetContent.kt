/*
 * Renders one bottom-sheet entry as a clickable item inside a padded Box, and adds an extra inset
 * and a shimmer when the entry is both badged and in the middle. The item is composed only when
 * showBadge is true; otherwise the Box stays empty but keeps its padding.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BottomSheetContent(
    horizontalPadding: Dp,
    showBadge: Boolean,
    isMiddle: Boolean,
    cornerRadius: Dp,
    onClick: Call<Unit>,
    enabled: State<Boolean>,
    icon: Int?,
    title: String,
    colors: ItemColors,
    textStyle: ItemTextStyle,
    modifier: Modifier,
    subtitle: String,
) {
    val paddedModifier = Modifier.padding(horizontal = horizontalPadding)
    // Both flags must hold for the extra inset, so with horizontalPadding 16.dp a badged middle
    // entry ends up 20.dp from each side.
    val m = if (showBadge && isMiddle)
        paddedModifier.padding(horizontal = 4.dp)
    else
        paddedModifier
    val shimmerModifier = m.shimmer(
        showBadge && isMiddle,
        50f,
        CornerRadiusDp(cornerRadius),
        CornerRadiusDp(cornerRadius),
    )
    Box(modifier = shimmerModifier, contentAlignment = Alignment.TopStart) {
        if (showBadge) {
            // enabled is read at this point, so a change to that state recomposes the button.
            ActionButton(onClick = onClick, enabled = enabled.value) {
                BottomSheetItem(
                    icon,
                    title,
                    colors,
                    cornerRadius,
                    textStyle,
                    modifier,
                    subtitle
                )
            }
        }
    }
}
