/*
 * Draws a fixed-height card with rounded corners and the theme's card background, with title
 * placed above content in a start-aligned column. The card takes clicks only when onClick is not
 * null.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("NullableLambdaParam")
@Composable
fun ActionCard(
    modifier: Modifier,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    onClick: (() -> Unit)?,
    enabled: Boolean,
    height: Dp = 144.dp
) {
    // Because clip is applied before clickable is added, the click indication stays inside the
    // same 16.dp corners as the background.
    val shapedModifier =
        modifier
            .height(height)
            .clip(RoundedCornerShape(16.dp))
            .background(
                LocalThemeColors.current.cardBackground,
                RoundedCornerShape(16.dp)
            )
    val bgModifier =
        if (onClick != null) {
            // remember keyed on onClick keeps one wrapper lambda across recompositions until
            // onClick changes; with enabled false the card ignores taps.
            shapedModifier.clickable(enabled = enabled, onClick = remember(onClick) { { onClick() } })
        } else {
            shapedModifier
        }.padding(Dimens.SmallSpacing)
    Column(modifier = bgModifier, horizontalAlignment = Alignment.Start) {
        title()
        content()
    }
}
