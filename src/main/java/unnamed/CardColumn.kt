/*
 * Draws a card as a column with a given shape, fill, optional theme-coloured border and inner
 * padding, passing arrangement, alignment and content straight to Column.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A card drawn as a column: its [content] on [color] in [shape], inside [contentPadding], with a
 * 1 dp border line when [hasBorder].
 */
@Composable
fun CardColumn(
    modifier: Modifier = Modifier,
    shape: Shape,
    hasBorder: Boolean,
    color: Color,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    content: @Composable ColumnScope.() -> Unit,
) {
    // When there is no border an empty Modifier is chained, so then adds nothing.
    val bordered = if (hasBorder) Modifier.border(1.dp, LocalAppColors.current.border, shape) else Modifier
    // Order matters: clip and background use the shape first, the border is drawn over the fill,
    // and padding comes last so it insets only the content, not the border or background.
    Column(
        modifier = modifier
            .clip(shape)
            .background(color, shape)
            .then(bordered)
            .padding(contentPadding),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content,
    )
}
