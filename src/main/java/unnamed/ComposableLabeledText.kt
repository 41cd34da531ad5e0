package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Clickable tile with an [icon] above a single-line [label]. [isLoading] is handed to the
 * shimmer modifier of both the icon and the label.
 */
@Composable
internal fun renderLabeledText(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    @DrawableRes icon: Int,
    label: UiText.Res,
    onClick: () -> Unit,
) {
    // The background is applied before clickable, so the click target covers the same painted
    // surface; the tile is 64.dp high.
    val dynamicModifier = modifier
        .clip(RoundedCornerShape(16.dp))
        .background(color = LocalAppColors.current.surface)
        .clickable(onClick = onClick)
        .height(64.dp)

    Column(
        modifier = dynamicModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon and label shimmer with the surface colour, the tile's own background, using 50 and
        // 8 respectively.
        TintedIcon(
            modifier = Modifier.shimmer(isLoading, 50.dp, color = LocalAppColors.current.surface),
            icon = icon,
            tint = LocalAppColors.current.onSurface,
        )
        VerticalSpacer(4.dp)
        Text(
            modifier = Modifier.shimmer(isLoading, 8.dp, color = LocalAppColors.current.surface),
            text = label.compose(),
            style = LocalAppTypography.current.overline,
            color = LocalAppColors.current.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
