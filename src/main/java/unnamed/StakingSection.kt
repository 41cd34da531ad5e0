/*
 * Draws a rounded card for staking data with a title, a segmented bar built from each item's color
 * and share, and a flowing legend. isLoading is passed to the bar's shimmer container, replaces
 * the legend with four shimmer boxes and disables clicking. When not loading and items is null or
 * empty, the bar falls back to one placeholder segment and the legend shows a single not-staked
 * message.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvirel.bundle.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun StakingSection(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    title: UiText,
    titleColor: Color = LocalAppColors.current.textPrimary,
    items: List<StakingItem>?,
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier follows fillMaxWidth, and clip precedes clickable so the press
    // indication stays inside the rounded corners; padding comes last, so it lies inside the
    // clickable area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .clip(RoundedCornerShape(16.dp))
            .then(
                if (onClick != null) {
                    // Clicking is off while loading; with no onClick, no clickable modifier is
                    // added at all.
                    Modifier.clickable(
                        enabled = !isLoading,
                        onClick = onClick,
                    )
                } else {
                    Modifier
                }
            )
            .background(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = Dimens.HorizontalPadding, vertical = 16.sp.toAdaptiveDp()),
        verticalArrangement = Arrangement.spacedBy(16.sp.toAdaptiveDp()),
    ) {
        Text(
            text = title.compose(),
            color = titleColor,
            style = LocalAppTypography.current.subtitle,
        )

        ShimmerContainer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.sp.toAdaptiveDp()),
            isLoading = isLoading,
            placeholder = ShimmerDefaults.Placeholder,
        ) {
            // Without any share to show, the bar is drawn as one full placeholder segment
            val segments = items
                ?.map { item -> item.color() to item.share }
                ?.takeIf { it.isNotEmpty() }
                ?: listOf(LocalAppColors.current.chartPlaceholder to 100.0)
            // One segment per item in list order; the fallback share of 100.0 forms the single
            // full-width segment.
            SegmentedBar(segments = segments)
        }

        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.HorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Loading takes precedence: with isLoading true, the shimmer branch runs even when
            // items are present.
            if (!isLoading && !items.isNullOrEmpty()) {
                // isNullOrEmpty's contract lets items be used as non-null here.
                items.forEach {
                    LegendItem(
                        color = it.color(),
                        label = it.label,
                    )
                }
            } else if (isLoading) {
                // Four fixed-size boxes stand in for legend entries whatever the item count.
                repeat(4) {
                    ShimmerBox(
                        width = 66.dp,
                        height = 20.sp.toAdaptiveDp(),
                        cornerRadius = 10.dp,
                        color = LocalAppColors.current.cardBackground,
                    )
                }
            } else {
                // Reached only when not loading and items is null or empty, e.g. isLoading false
                // with items null.
                LegendItem(
                    color = LocalAppColors.current.textSecondary,
                    label = UiText.resource(R.string.you_have_not_staked_anything_yet),
                    textColor = LocalAppColors.current.textSecondary,
                )
            }
        }
    }
}
