/*
 * Renders a full-width rounded card that lays out its children in a column. Colours come from
 * LocalThemeColors, and one 12 dp shape is shared by the clip, the background and the optional
 * border.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A rounded card on the theme's card colour holding a column of [content], [gap] apart; with
 * [bordered] it is outlined in the card border colour.
 */
@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    bordered: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    gap: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = LocalThemeColors.current
    val shape = RoundedCornerShape(12.dp)
    // Order matters here. The clip and the background use the same shape so their corners match,
    // and the padding comes last so contentPadding insets the content inside the 1 dp border
    // rather than outside it. The caller's modifier comes first.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.cardBackground, shape)
            .then(if (bordered) Modifier.border(1.dp, colors.cardBorder, shape) else Modifier)
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(gap),
        content = content,
    )
}
