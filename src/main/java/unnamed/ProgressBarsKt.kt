/*
 * Builds loading placeholder layouts from ShimmerBox blocks inside Row or Column containers, each
 * optionally drawn over a rounded placeholder-colored background. ProgressBars arranges an
 * optional leading block next to one or two bars. ProgressBarsTrack and ProgressBarsColored wrap a
 * Column around ProgressDots, which stacks a square block, a short bar and count - 1 wider bars.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * With the defaults, the row fills the width and is 68.dp tall. It holds a 44.dp square block,
 * then a 78.dp bar with a 158.dp bar 13.sp below it.
 */
@Composable
fun ProgressBars(
    modifier: Modifier = Modifier, 
    rounded: Boolean = true, 
    trackWidth: Dp = 68.dp, 
    trackHeight: Dp = 44.dp, 
    indeterminate: Boolean = true, 
    fraction: Dp = Dp.Unspecified, 
    spacing: Float = 0.03f, 
    spacingTop: Dp = textUnitToDp(13.sp), 
    dotSpacing: Dp = textUnitToDp(LocalAppTheme.current.typography.body.fontSize), 
    dotSize: Dp = 78.dp, 
    dotGap: Dp = textUnitToDp(LocalAppTheme.current.typography.body.fontSize), 
    dotGapWidth: Dp = 158.dp, 
    showDots: Boolean = false, 
    dotOffset: Dp = 0.dp, 
    centered: Boolean = false, 
    alignment: Alignment.Vertical = Alignment.CenterVertically, 
    padding: Dp = Dimens.SmallSpacing
): Unit {
    // Without an explicit width the item takes the full available width
    val modifierWithSize = if (fraction == Dp.Unspecified) modifier.fillMaxWidth() else modifier

    // width(Dp.Unspecified) adds no constraint, so when fraction is left unset the fillMaxWidth
    // above decides the width.
    var backgroundModifier = modifierWithSize.shimmer(spacing).width(fraction)
    if (rounded) {
        // The background comes after width but before the Row's padding, so the rounded fill also
        // covers the padded area.
        backgroundModifier = backgroundModifier.background(
            color = LocalAppColors.current.placeholder,
            shape = RoundedCornerShape(16.dp)
        )
    }

    // When showDots is false the height is pinned to trackWidth; when it is true the content
    // decides it. The vertical padding comes from dotOffset.
    Row(
        modifier = (if (!showDots) backgroundModifier.height(trackWidth) else backgroundModifier)
            .padding(horizontal = padding, vertical = dotOffset),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (indeterminate) {
            // Leading circular placeholder
            ShimmerBox(
                modifier = Modifier.align(alignment),
                width = trackHeight,
                height = trackHeight,
                cornerRadius = 50.dp
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        Column {
            // The first bar is dotSize wide and dotSpacing tall; by default that height is the
            // body font size converted to Dp.
            ShimmerBox(
                width = dotSize,
                height = dotSpacing,
                cornerRadius = 8.dp
            )
            // Setting centered drops both the spacer and the second bar, leaving a single bar.
            if (!centered) {
                Spacer(modifier = Modifier.height(spacingTop))
                ShimmerBox(
                    width = dotGapWidth,
                    height = dotGap,
                    cornerRadius = 8.dp
                )
            }
        }
    }
}

/**
 * The width and height parameters set the vertical and horizontal padding respectively, not the
 * size of the item.
 */
@Composable
fun ProgressBarsTrack(
    modifier: Modifier = Modifier,
    width: Dp = Dimens.SmallSpacing,
    height: Dp = Dimens.SmallSpacing,
    rounded: Boolean = true,
    inset: Dp = Dp.Unspecified,
    spacing: Dp = 44.dp,
    spacingTop: Dp = 14.dp,
    dotSize: Dp,
    count: Int = 2,
    enabled: Boolean = false,
    fraction: Float = 0.03f
): Unit {
    // Because inset defaults to Dp.Unspecified, the width is left to the incoming modifier.
    var backgroundModifier = modifier.width(inset).shimmer(fraction)
    if (rounded) {
        backgroundModifier = backgroundModifier.background(
            color = LocalAppColors.current.placeholder,
            shape = RoundedCornerShape(16.dp)
        )
    }

    Column(
        modifier = backgroundModifier.padding(horizontal = height, vertical = width),
        horizontalAlignment = if (enabled) Alignment.CenterHorizontally else Alignment.Start
    ) {
        // The parameters are renamed when passed on: spacing (44.dp) sizes the square block,
        // spacingTop (14.dp) sets the bar height and dotSize sets the gap.
        ProgressDots(
            width = spacing,
            spacing = spacingTop,
            height = dotSize,
            count = count
        )
    }
}

/**
 * This has the same structure as ProgressBarsTrack, but with no defaults and a fixed size in place
 * of padding.
 */
@Composable
fun ProgressBarsColored(
    modifier: Modifier,
    size: DpSize,
    rounded: Boolean,
    width: Dp,
    height: Dp,
    inset: Dp,
    spacing: Dp,
    count: Int,
    enabled: Boolean,
    fraction: Float
): Unit {
    var backgroundModifier = modifier.width(width).shimmer(fraction)
    if (rounded) {
        backgroundModifier = backgroundModifier.background(
            color = LocalAppColors.current.placeholder,
            shape = RoundedCornerShape(16.dp)
        )
    }

    Column(
        modifier = backgroundModifier.size(size.width, size.height),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = if (enabled) Alignment.CenterHorizontally else Alignment.Start
    ) {
        // Here height sizes the square block, inset sets the bar height and spacing sets the gap.
        ProgressDots(
            width = height,
            spacing = inset,
            height = spacing,
            count = count
        )
    }
}

/**
 * All bars share the spacing height; the first is 78.dp wide and each later one is 158.dp wide.
 */
@Composable
fun ColumnScope.ProgressDots(
    width: Dp, 
    spacing: Dp, 
    height: Dp, 
    count: Int
): Unit {
    ShimmerBox(
        width = width,
        height = width,
        cornerRadius = 50.dp
    )
    Spacer(modifier = Modifier.height(height))
    ShimmerBox(
        width = 78.dp,
        height = spacing,
        cornerRadius = 8.dp
    )

    // The first line is drawn above; one more line for each further item
    val rangeLimit = count - 1
    // For example, count 2 gives one extra bar, two in total. A count of 0 or below clamps to 0,
    // which still leaves the 78.dp bar.
    val actualLimit = if (rangeLimit < 0) 0 else rangeLimit

    for (i in 0 until actualLimit) {
        Spacer(modifier = Modifier.height(6.dp))
        ShimmerBox(
            width = 158.dp,
            height = spacing,
            cornerRadius = 8.dp
        )
    }
}
