/*
 * Renders one tappable row: an optional leading icon or URL image, a weighted column with the
 * title and an optional subtitle, and a trailing area. The flags isLoading and selected control
 * both clicks and loading visuals. The row accepts clicks only when it is selected and not
 * loading. The overlay appears only when the row is unselected and loading. While loading, shimmer
 * placeholders cover the plain tinted icon, the title and the subtitle. The trailing area shows a
 * text label from textResId if one is given; otherwise it shows the trailing icon or the custom
 * trailing slot.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun LabeledIconContent(
    modifier: Modifier = Modifier,
    title: UiText,
    titleStyle: TextStyle = LocalAppTypography.current.title,
    titleColor: Color = LocalAppColors.current.textPrimary,
    onClick: () -> Unit,
    isLoading: Boolean = false,
    subtitle: String? = null,
    weight: Float = 1.8f,
    maxLines: Int = 1,
    spacing: Dp = 4.dp,
    spacerWidth: Dp = 0.dp,
    subtitleStyle: TextStyle = LocalAppTypography.current.subtitle,
    subtitleColor: Color = LocalAppColors.current.textSecondary,
    iconResId: Int? = null,
    badgeColor: Color? = null,
    imageUrl: String? = null,
    imageSize: Float = 1f,
    iconTint: Color = LocalAppColors.current.textPrimary,
    textResId: Int? = null,
    trailingIconResId: Int? = R.drawable.ic_arrow_right,
    trailingIconTint: Color = LocalAppColors.current.textPrimary,
    trailing: (@Composable () -> Unit)? = null,
    verticalPadding: Dp = Dimens.SmallSpacing,
    selected: Boolean = true,
    cornerRadius: Dp = 4.dp,
) {
    // The overlay needs the row to be both unselected and loading, so a selected row that is
    // loading gets shimmer but no overlay.
    val baseModifier = Modifier.loadingOverlay(!selected && isLoading)
    // Clicks need both selected and not loading. For example, selected=false with isLoading=false
    // gives a row with neither overlay nor click handling.
    val finalModifier = if (!isLoading && selected) {
        baseModifier.clickable(onClick = onClick)
    } else {
        baseModifier
    }

    // The click and overlay modifier comes before the caller's modifier, so any caller padding
    // sits inside the clickable area. The vertical padding is applied innermost.
    Row(
        modifier = finalModifier
            .then(modifier)
            .padding(vertical = verticalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // iconResId takes precedence over imageUrl, and when both are null there is no leading
        // element. A non-null badgeColor selects BadgedIcon, which gets no shimmer.
        if (iconResId != null) {
            if (badgeColor != null) {
                BadgedIcon(
                    Modifier.padding(end = Dimens.SmallSpacing),
                    iconResId,
                    backgroundColor = badgeColor,
                    tint = iconTint,
                )
            } else {
                TintedIcon(
                    Modifier
                        .padding(end = Dimens.SmallSpacing)
                        .shimmer(isLoading, 50.dp),
                    iconResId,
                    iconTint,
                )
            }
        } else if (imageUrl != null) {
            // The URL image always has a fixed 44dp size, with imageSize passed as scale, and
            // unlike the icons it gets no end padding.
            UrlImage(
                size = 44.dp,
                url = imageUrl,
                scale = imageSize,
            )
        }

        HorizontalSpacer(spacerWidth)

        // No other child of the row has a weight, so this column takes all the width left after
        // the leading and trailing parts.
        Column(
            modifier = Modifier
                .weight(weight, fill = true)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            // The shimmer height is the title font size converted to Dp, and its width is fixed at
            // 120dp.
            val titleModifier = Modifier.shimmer(
                isLoading,
                cornerRadius,
                textUnitToDp(titleStyle.fontSize),
                120.dp,
            )
            // The title is always capped at two lines, because the maxLines parameter applies only
            // to the subtitle.
            Text(
                text = title.compose(),
                modifier = titleModifier,
                color = titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = titleStyle,
            )

            // Unlike the content lambda, the placeholder lambda does not check whether subtitle is
            // null or empty.
            ShimmerContent(
                isLoading = isLoading,
                placeholder = {
                    ShimmerBox(
                        Modifier
                            .height(textUnitToDp(subtitleStyle.lineHeight))
                            .width(150.dp)
                            .padding(vertical = 4.dp),
                        radius = cornerRadius,
                    )
                },
                content = {
                    if (!subtitle.isNullOrEmpty()) {
                        // Padding on all sides of an empty Spacer doubles the gap, so the default
                        // spacing of 4.dp gives an 8.dp gap above the subtitle.
                        Spacer(Modifier.padding(spacing))
                        Text(
                            text = subtitle,
                            color = subtitleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = maxLines,
                            style = subtitleStyle,
                        )
                    }
                },
            )
        }

        // This fixed 16dp gap stays in place even when the trailing area renders nothing.
        HorizontalSpacer(16.dp)

        // A trailing icon resource takes precedence over custom trailing content
        val trailingContent: (@Composable () -> Unit)? = if (trailingIconResId != null) {
            {
                TintedIcon(
                    icon = trailingIconResId,
                    tint = trailingIconTint,
                )
            }
        } else {
            trailing
        }

        // The trailing area stays empty while loading
        if (isLoading) {
            Unit
        } else if (textResId != null) {
            // A textResId label overrides both the trailing icon and the trailing lambda. Because
            // trailingIconResId defaults to the arrow, a custom trailing lambda appears only when
            // the caller passes trailingIconResId = null.
            val label = stringResource(textResId)
            val labelStyle = LocalAppTypography.current.label
            Text(
                text = label,
                color = LocalAppColors.current.label,
                style = labelStyle,
            )
        } else {
            trailingContent?.invoke()
        }
    }
}
