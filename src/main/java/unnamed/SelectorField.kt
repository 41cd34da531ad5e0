/*
 * Draws a clickable selector in one of two layouts, chosen by whether content is null. Without
 * content it is a single bordered row holding the label, a spacer and a drop-down arrow, and
 * labelColor and showArrow go unused. With content the label becomes a caption above a bordered
 * row whose body is the content column.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A field that shows the chosen [label] and opens a choice on [onClick]. With [content] the label
 * (in [labelColor]) stands above the field and [content] shows the choice inside it; [showArrow]
 * draws the arrow.
 */
@Composable
fun SelectorField(
    modifier: Modifier,
    label: String,
    labelColor: Color = LocalAppColors.current.textPrimary,
    showArrow: Boolean = true,
    onClick: () -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    // The return at the end of this branch keeps the caption layout below from also being drawn.
    if (content == null) {
        Row(
            modifier = modifier
                .border(1.dp, LocalAppColors.current.textSecondary, RoundedCornerShape(10))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = label, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
            // The weighted spacer pushes the arrow to the right edge, however long the label is.
            Spacer(Modifier.weight(1f))
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = LocalAppColors.current.textSecondary)
        }
        return
    }
    Column(modifier = modifier) {
        Text(text = label, color = labelColor, style = LocalAppTypography.current.caption)
        // The 6 dp top padding falls outside the border and separates the field from the caption.
        // This row pads only vertically, so content reaches the border on both sides unless it
        // pads itself.
        Row(
            modifier = Modifier
                .padding(top = 6.dp)
                .border(1.dp, LocalAppColors.current.textSecondary, RoundedCornerShape(10))
                .clickable(onClick = onClick)
                .padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) { content() }
            if (showArrow) {
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = LocalAppColors.current.textSecondary)
            }
        }
    }
}
