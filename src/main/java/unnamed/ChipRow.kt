/*
 * Draws a card whose foreground content slides sideways under an anchored drag, uncovering up to
 * four action chips laid behind it. One drag state holds the offset. Two derived states read from
 * it choose which chip list shows and whether the card counts as revealed, and these set chip
 * alignment, padding and which click handler a chip fires. A LaunchedEffect returns the card to
 * rest when it is deselected.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ChipRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = false,
    reverseLayout: Boolean = true,
    firstItems: List<SwipeableCardButtonData> = emptyList(),
    secondItems: List<SwipeableCardButtonData> = emptyList(),
    itemPadding: Int = 24,
    iconSize: Int = 24,
    arrangement: Orientation = Orientation.Horizontal,
    isSelected: Boolean = true,
    shape: Shape? = null,
    isLoading: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    // Density turns the dp anchor and velocity values into pixels.
    val uiConfig = LocalDensity.current

    // Each revealed button takes 72dp; first items sit before the content, second items after it.
    val anchoredState = remember {
        // remember has no keys, so the anchors come from the list sizes at first composition; for
        // example, three firstItems put START at -216dp in pixels. A drag snaps to the next anchor
        // once it passes half the gap, or when a fling is faster than 100dp per second.
        AnchoredDraggableState(
            initialValue = SwipeableCardAnchor.DEFAULT,
            anchors = DraggableAnchors {
                SwipeableCardAnchor.START at -with(uiConfig) { (firstItems.size * 72).dp.toPx() }
                SwipeableCardAnchor.DEFAULT at with(uiConfig) { 0.dp.toPx() }
                SwipeableCardAnchor.END at with(uiConfig) { (secondItems.size * 72).dp.toPx() }
            },
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { with(uiConfig) { 100.dp.toPx() } },
            snapAnimationSpec = tween(durationMillis = 200, easing = LinearEasing),
            decayAnimationSpec = splineBasedDecay(uiConfig)
        )
    }

    // An offset above zero means the content moved toward END, so secondItems show; at zero or
    // below, firstItems show.
    val showSecondItems by remember { derivedStateOf { anchoredState.offset > 0f } }
    // The card counts as revealed whenever the current anchor is START or END rather than DEFAULT.
    val isRevealed by remember { derivedStateOf { anchoredState.currentValue != SwipeableCardAnchor.DEFAULT } }

    // Restarts when isSelected, the state or reverseLayout changes; a deselected card animates
    // back to DEFAULT and covers its chips.
    LaunchedEffect(isSelected, anchoredState, reverseLayout) {
        if (!isSelected) anchoredState.animateTo(SwipeableCardAnchor.DEFAULT)
    }

    // reverseLayout gates dragging along the arrangement orientation, while enabled gates only the
    // card click.
    Box(
        modifier = modifier
            .loadingOverlay(isLoading)
            .fillMaxWidth()
            .anchoredDraggable(anchoredState, arrangement, enabled = reverseLayout)
            .clickable(enabled = enabled, onClick = onClick)
    ) {
        // Chips fill the card's bounds and are inset by 5dp until the card is revealed.
        val buttonsModifier = Modifier
            .matchParentSize()
            .padding(if (isRevealed) 0.dp else 5.dp)
        // Clipping applies only when a shape is passed. Second items hug the start edge and first
        // items the end edge, the side the sliding content uncovers.
        Row(
            modifier = if (shape != null) buttonsModifier.clip(shape ?: RoundedCornerShape(0)) else buttonsModifier,
            horizontalArrangement = if (showSecondItems) Arrangement.Start else Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // No more than four chips are drawn; six secondItems still show only the first four.
            val chipList = (if (showSecondItems) secondItems else firstItems).take(4)
            chipList.forEach { chipItem ->
                key(chipItem) {
                    // Once the card is revealed, a chip fires its own onClick; before that, a tap
                    // on it falls back to the card's onClick.
                    ChipItem(
                        modifier = Modifier.fillMaxHeight(),
                        contentPadding = PaddingValues(horizontal = itemPadding.dp),
                        onClick = if (isRevealed) chipItem.onClick else onClick,
                        iconRes = chipItem.iconRes,
                        iconTint = LocalAppColors.current.iconTint,
                        spacing = iconSize.dp,
                        color = chipItem.color
                    )
                }
            }
        }

        // Foreground content follows the drag offset.
        Row(
            modifier = Modifier
                .graphicsLayer { translationX = anchoredState.requireOffset() }
                .fillMaxWidth()
                .background(LocalAppColors.current.cardBackground, RectangleShape),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Content is drawn last, on the card background, so at offset zero it sits over the
            // chips.
            content()
        }
    }
}

/**
 * Draws one action chip as a colored, clickable box with a tinted icon; spacing sets the icon
 * size, not a gap.
 */
@Composable
fun ChipItem(
    modifier: Modifier,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
    iconRes: Int,
    iconTint: Color,
    spacing: Dp,
    color: Color,
    alignment: Alignment = Alignment.Center
) {
    // Padding comes after clickable, so the padded area is part of the touch target.
    Box(
        modifier = modifier
            .background(color = color, shape = RectangleShape)
            .clickable(onClick = onClick)
            .padding(contentPadding),
        contentAlignment = alignment
    ) {
        TintedIcon(
            modifier = Modifier.size(spacing),
            icon = iconRes,
            tint = iconTint
        )
    }
}
