package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Row [position] of a card of [size] rows: the first row takes the card's rounded top corners, the
 * last its rounded bottom corners (a single row both), the rows between stay square.
 */
fun Modifier.clipByPosition(position: Int, size: Int): Modifier {
    val top = if (position == 0) 16.dp else 0.dp
    val bottom = if (position == size - 1) 16.dp else 0.dp
    return clip(RoundedCornerShape(topStart = top, topEnd = top, bottomStart = bottom, bottomEnd = bottom))
}
