/*
 * Draws a card with a title from a string resource and a value line below it. While isLoading is
 * true, the title and the whole value row are wrapped in loading placeholders sized from text
 * heights. The value text resizes itself within a width cap. An optional trailing chip with a
 * chevron follows the value, and it is the only part that reacts to onClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun ActionTextCard(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    titleRes: Int,
    subtitle: String,
    trailing: UiText? = null,
    onClick: () -> Unit = {}
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The title placeholder is as tall as a 20 text unit line in dp, so the skeleton roughly
        // covers the title.
        val titleHeight = textUnitToDp(textUnitOf(20))
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.loadingPlaceholder(isLoading, 8.dp, titleHeight, 80.dp),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.labelStyle
        )
        Spacer(modifier = Modifier.height(2.dp))
        // One placeholder spans both the value and the chip: it is 188 dp wide and as tall as a 34
        // text unit line.
        Row(
            modifier = Modifier.loadingPlaceholder(isLoading, 8.dp, textUnitToDp(textUnitOf(34)), 188.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keeps the value within 70% of the screen width.
            AutoResizeText(
                subtitle,
                Modifier
                    .widthIn(max = (screenWidthDp() * 0.7).dp)
                    .height(textUnitToDp(textUnitOf(40))),
                LocalAppColors.current.textPrimary,
                LocalAppTypography.current.amountStyle
            )
            // The 8 dp gap stays even when no chip follows the value.
            Spacer(modifier = Modifier.width(8.dp))
            // Without trailing text no chip is drawn, so onClick is never attached to anything.
            if (trailing != null) {
                // clip comes before background and clickable, so the fill and the click ripple
                // stay inside the rounded shape. Because padding comes last, it sits inside the
                // clickable area.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(52))
                        .background(LocalAppColors.current.surfaceSecondary)
                        .clickable(onClick = onClick)
                        .padding(horizontal = 7.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = trailing.asString(),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.chipStyle
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    DrawableIcon(
                        Modifier.size(16.dp),
                        R.drawable.ic_chevron_down,
                        LocalAppColors.current.textPrimary
                    )
                }
            }
        }
    }
}
