package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
    // surface; 64 is passed as the final argument.
    val dynamicModifier = androidx.compose.foundation.layout.i.e(
        xa1.m(A93.g(modifier, 0.03f), ok2.b(16))
            .background(color = LocalAppColors.current.surface, shape = pd2.a)
            .clickable(onClick = onClick),
        64,
    )

    Column(
        modifier = dynamicModifier,
        verticalArrangement = Ao.e,
        horizontalAlignment = wb.a.n,
    ) {
        // Icon and label shimmer with the surface colour, the tile's own background, using 50 and
        // 8 respectively.
        TintedIcon(
            modifier = Modifier.shimmer(isLoading, 50, color = LocalAppColors.current.surface),
            drawable = icon,
            colorFilter = LocalAppColors.current.onSurface,
        )
        VerticalSpacer(4.dp)
        RenderText(
            modifier = Modifier.shimmer(isLoading, 8, color = LocalAppColors.current.surface),
            text = label.compose(),
            textStyle = LocalAppTypography.current.overline,
            color = LocalAppColors.current.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
