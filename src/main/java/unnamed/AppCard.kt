/*
 * Draws a card in three steps: it clips, then paints the background, then adds padding. The colour
 * therefore fills the rounded shape, and the content sits inside the padding.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A rounded card in the theme's card colour holding [content] in a column. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Order matters here: painting the background before the clip would give square corners, and
    // padding before the background would leave the padding uncoloured.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.card)
            .padding(contentPadding),
        content = content,
    )
}
