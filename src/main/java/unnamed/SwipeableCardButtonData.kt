/*
 * Holds a card button's icon resource, optional tint, colour and click action.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class SwipeableCardButtonData(
    val iconRes: Int,
    val iconTint: Color?,
    val color: Color,
    val onClick: () -> Unit
)
