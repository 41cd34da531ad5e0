/*
 * Shows a tappable logo tile in a row, with an optional caption beside it. The tile shows a remote
 * logo when a URL is given, and a tinted fallback icon otherwise. A canvas draws a badge over the
 * tile's top-end corner. While isLoading is true, both the tile and the caption get a shimmer
 * overlay. The badge path and text length are remembered, so every redraw reuses them, and all
 * badge inputs go to drawBadge.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun LogoCard(
    modifier: Modifier = Modifier,
    logoUrl: String?,
    iconSize: Dp = 24.dp,
    backgroundColor: Color = LocalAppColors.current.cardBackground,
    tint: Color = LocalAppColors.current.contentSecondary,
    contentPadding: Dp = 20.dp,
    shape: Shape = RoundedCornerShape(16),
    badgeText: String? = null,
    badge: CardBadge? = null,
    badgeTextColor: Color = LocalAppColors.current.badgeContent,
    title: String?,
    isLoading: Boolean,
    onClick: () -> Unit = {},
) {
    // These values are read here because the Canvas draw lambda is not a composable scope and
    // cannot read composition locals.
    val textMeasurer = rememberTextMeasurer()
    val badgeTextStyle = LocalAppTypography.current.badge
    val screenDensity = LocalDensity.current.density
    // This remember has no keys, so the path is created once and reused even when the badge inputs
    // change.
    val badgePath = remember { createPath() }
    val badgeTextLength = remember(badgeText) { badgeText?.length ?: 0 }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Background and clip use the same shape. The clickable ripple and the shimmer come after
        // the clip, so they are cut to the rounded corners.
        Box(
            modifier = Modifier
                .background(backgroundColor, shape)
                .clip(shape)
                .clickable(onClick = onClick)
                .loadingShimmer(visible = isLoading),
            contentAlignment = Alignment.TopEnd
        ) {
            Box(
                modifier = Modifier
                    .padding(contentPadding)
                    .sizeIn(minWidth = iconSize, minHeight = iconSize)
            ) {
                // A non-null URL always wins over the fallback icon. The padded box keeps the
                // content at least iconSize in each direction.
                logoUrl?.let {
                    LogoImage(
                        url = it,
                        isLoading = isLoading,
                        cornerRadius = 16
                    )
                } ?: TintedIcon(
                    modifier = Modifier.size(iconSize),
                    icon = R.drawable.ic_belvirel,
                    tint = tint
                )
            }
            // Badge drawn over the top-end corner of the logo
            Canvas(
                modifier = Modifier
                    .size(iconSize + contentPadding)
                    .align(Alignment.TopEnd)
            ) {
                // The canvas is iconSize plus contentPadding square. With the defaults, 24dp +
                // 20dp gives 44dp, so it covers the icon and its top and end padding.
                drawBadge(
                    badge,
                    badgeText,
                    badgeTextLength,
                    badgePath,
                    textMeasurer,
                    badgeTextStyle,
                    screenDensity,
                    badgeTextColor
                )
            }
        }
        // No caption is laid out when title is null.
        if (title != null) {
            Spacer(modifier = Modifier)
            TextLabel(
                text = title,
                modifier = Modifier.loadingShimmer(
                    visible = isLoading,
                    cornerRadius = 8.dp,
                    width = ShimmerWidth(60),
                    alignment = ShimmerAlignment.CENTER
                ),
                color = LocalAppColors.current.contentSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.caption
            )
        }
    }
}
