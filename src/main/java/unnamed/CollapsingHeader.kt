/*
 * Draws a header whose background colour and lower section follow the collapse of a Material3 top
 * app bar. The collapsed fraction blends the background and fades the lower part. The lower box's
 * layout step writes its measured height back into the state as the offset limit, so the scroll
 * behaviour knows how far it can collapse, and then shrinks by the current offset. When not
 * collapsible, the fraction stays 0 and the offset is ignored, so the header stays fully open.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * A screen header: a toolbar row with the [title] (tappable) and the [actions], and below it a
 * big [label] and [value] that fold away as the content scrolls up when [collapsible] (the
 * [scrollBehavior] over [state] drives it). While [isLoading] the value shows a placeholder and
 * the actions are disabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingHeader(
    collapsible: Boolean,
    containerColor: Color,
    scrolledContainerColor: Color,
    toolbarHeight: Dp,
    onTitleClick: () -> Unit,
    title: String?,
    actions: @Composable (enabled: Boolean, contentColor: Color) -> Unit,
    isLoading: Boolean,
    label: UiText,
    value: UiText,
    bottomSpacing: Dp,
    scrollBehavior: TopAppBarScrollBehavior,
    state: TopAppBarState,
    expanded: Boolean,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The fraction runs from 0 (open) to 1 (collapsed) and is read from scrollBehavior's state. It
    // is pinned to 0 when not collapsible, so the colour and alpha keep their open values.
    val fraction = if (collapsible) scrollBehavior.state.collapsedFraction else 0f
    // Background comes before statusBarsPadding, so the blended colour also fills the status bar
    // area. For example, a fraction of 0.5 gives the colour halfway between the two.
    Column(
        Modifier
            .fillMaxWidth()
            .background(lerp(containerColor, scrolledContainerColor, fraction))
            .statusBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(toolbarHeight)
                .padding(start = Dimens.screenPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all width the actions leave, so the clickable area spans
            // it; a null title shows as empty.
            Text(
                text = title.orEmpty(),
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onTitleClick),
                style = typography.bodySemiBold,
                color = colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The actions get enabled as the negation of isLoading, plus the primary text colour
            // to tint themselves.
            actions(!isLoading, colors.textPrimary)
        }
        // With expanded false the lower section is never composed, and no offset limit is written.
        if (expanded) {
            // The part below the toolbar gives up as much height as the scroll took, down to none.
            Box(
                Modifier
                    .clipToBounds()
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // This runs on every measure, so the limit tracks the real height. For
                        // example, a 120px section gives a limit of -120.
                        if (collapsible) state.heightOffsetLimit = -placeable.height.toFloat()
                        // The offset lies between the limit and 0. For example, a 120px section
                        // with an offset of -45 is given a height of 75. The lower bound of 0
                        // guards against rounding below zero.
                        val height = (placeable.height + if (collapsible) state.heightOffset else 0f)
                            .roundToInt().coerceAtLeast(0)
                        // Placing at y = height - full height (75 - 120 = -45) slides the content
                        // up with its bottom edge fixed, and clipToBounds hides the top.
                        layout(placeable.width, height) { placeable.place(0, height - placeable.height) }
                    }
                    .graphicsLayer { alpha = 1f - fraction }
            ) {
                Column(Modifier.padding(horizontal = Dimens.screenPadding)) {
                    // A fixed 8dp gap separates the toolbar from the label.
                    Spacer(Modifier.height(8.dp))
                    Text(label.compose(), style = typography.caption, color = colors.textSecondary)
                    if (isLoading) {
                        // A 160dp-wide shimmer stands in for the headline value while it loads.
                        ShimmerCard(Modifier.width(160.dp).padding(top = 4.dp), height = 32, cornerRadius = 8.dp)
                    } else {
                        Text(value.compose(), style = typography.headline, color = colors.textPrimary)
                    }
                    // The caller's bottom spacing is measured with the section, so it collapses
                    // along with it.
                    Spacer(Modifier.height(bottomSpacing))
                }
            }
        }
    }
}
