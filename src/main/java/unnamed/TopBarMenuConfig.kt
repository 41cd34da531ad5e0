/*
 * Bundles everything needed to show a top-bar dropdown menu into one value: placement, expanded
 * state, dismiss callback, surface look and content.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * expanded is a MutableState reference, so copy() keeps pointing at the same state. Shape defaults
 * to 16 dp rounded corners, and tonal and shadow default to 0 dp.
 */
data class TopBarMenuConfig(
    val modifier: Modifier,
    val offset: DpOffset,
    val expanded: MutableState<Boolean>,
    val onDismissRequest: () -> Unit,
    val shape: Shape = RoundedCornerShape(16.dp),
    val color: Color,
    val tonal: Dp = 0.dp,
    val shadow: Dp = 0.dp,
    val content: @Composable ColumnScope.() -> Unit,
)
