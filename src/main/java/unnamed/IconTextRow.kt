/*
 * Renders a rounded, shadowed, clickable card row with a circular icon, an optional title and an
 * optional subtitle on the left, and an optional close icon on the right. subtitleColor fills the
 * card background, iconTint fills the circle behind the icon and titleColor tints the icon. Both
 * texts take fixed theme colours. When enabled is true, the circle and texts are drawn through
 * shimmer instead of plainly.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * trailingIconResId is used as the title's maxLines. spacing is the maximum text width in dp, and
 * its infinite default leaves text widths uncapped.
 */
@Composable
fun IconTextRow(
    modifier: Modifier,
    @DrawableRes iconResId: Int,
    iconTint: Color,
    titleColor: Color,
    subtitleColor: Color = LocalAppColors.current.cardBackground,
    title: UiText?,
    titleStyle: TextStyleHolder = LocalAppTypography.current.body,
    subtitle: UiText?,
    subtitleStyle: TextStyleHolder = LocalAppTypography.current.caption,
    spacing: Float = Float.POSITIVE_INFINITY,
    onClick: ResultSupplier<Unit>,
    onTrailingClick: ResultSupplier<Unit>?,
    trailingIconResId: Int,
    alignment: Alignment.Vertical,
    enabled: Boolean = false
) {
    // While `enabled` is set the row shows placeholders and ignores clicks
    Row(
        modifier = modifier
            .shadowLayer(0.05f)
            .clip(RoundedCornerShape(16.dp))
            .background(subtitleColor)
            .clickable(enabled = !enabled, onClick = onClick)
            .padding(Spacings.SmallSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = alignment
    ) {
        // Weight 1 gives this group all the width the close icon leaves, which keeps that icon at
        // the right edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = alignment
        ) {
            // Always centred vertically, whatever alignment is passed in.
            CircleIcon(
                modifier = Modifier.align(Alignment.CenterVertically).shimmer(enabled, 50),
                iconResId = iconResId,
                iconColor = titleColor,
                backgroundColor = iconTint
            )
            HorizontalSpacer(12.dp)

            // The 4 dp gap only appears between texts that are present, so a lone title or
            // subtitle gets no extra space.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                title?.let {
                    // The placeholder height follows the label font size rather than titleStyle,
                    // the same as the subtitle's.
                    val textModifier = Modifier
                        .widthIn(max = spacing.dp)
                        .shimmer(enabled, 8, Dp(textUnitToDp(LocalAppTypography.current.label.fontSize)))
                    // The title is cut to trailingIconResId lines and then ellipsised; for
                    // example, a value of 1 keeps a single line.
                    AppText(
                        text = it.asString(),
                        modifier = textModifier,
                        color = LocalAppColors.current.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = trailingIconResId,
                        style = titleStyle
                    )
                }
                subtitle?.let {
                    val textModifier = Modifier
                        .widthIn(max = spacing.dp)
                        .shimmer(
                            enabled,
                            8,
                            Dp(textUnitToDp(LocalAppTypography.current.label.fontSize)),
                            200.dp
                        )
                    // No maxLines is given here, so the subtitle may wrap over several lines and
                    // only ellipsises when its width cap forces it.
                    AppText(
                        text = it.asString(),
                        modifier = textModifier,
                        color = LocalAppColors.current.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        style = subtitleStyle
                    )
                }
            }
        }

        // Show trailing close icon only when handler is provided
        onTrailingClick?.let {
            HorizontalSpacer(16.dp)
            // Pinned to the top of the row regardless of alignment. It has its own click handler,
            // onTrailingClick, separate from the row's onClick.
            TintedIcon(
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.Top)
                    .rippleClickable(false, 16.dp, null, it),
                icon = R.drawable.ic_close_16,
                tint = LocalAppColors.current.iconSecondary
            )
        }
    }
}
