/*
 * Draws animated shimmer placeholders over Compose content and blocks taps on that content while
 * the shimmer shows. The shimmer modifier animates a position from 0 to 1000 and back, one second
 * each way, and turns it into a 0..1 progress. On top of the content it paints a rounded fill and
 * then a two-colour gradient that slides with that progress. It then adds disableChildrenClicks
 * with the same visibility flag. ShimmerBox and ShimmerContainer wrap content in boxes that use
 * this modifier, and the container cross-fades between loading states. ShimmerRing separately
 * draws a stroked circle with a moving mirrored gradient.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerBox(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    maxWidth: Dp = Dp.Infinity,
    maxHeight: Dp = Dp.Infinity,
    radius: Dp = 4.dp,
    color: Color = Color.Transparent,
    isVisible: Boolean = true
) {
    // The outer box paints the background colour behind the shimmer box; that colour is not passed
    // to shimmer, so its rounded fill keeps the transparent default.
    Box(modifier = Modifier.background(color = color)) {
        // shimmer is called inside composed because it is itself composable and remembers a
        // transition; it comes before sizeIn and fillMaxWidth, so it draws over the bounds those
        // produce, and contentModifier is applied last.
        Box(
            modifier = modifier
                .composed { shimmer(isVisible = isVisible, cornerRadius = radius) }
                .sizeIn(maxWidth = maxWidth, maxHeight = maxHeight)
                .fillMaxWidth()
                .then(contentModifier)
        )
    }
}

@Composable
fun ShimmerRing(
    modifier: Modifier,
    ringSize: Dp,
    strokeWidth: Dp,
    gradientColors: List<Color>,
    durationMillis: Int
) {
    val transition: InfiniteTransition = rememberInfiniteTransition(label = "ShimmerRingTransition")

    // The offset is in pixels, not relative to ringSize, and travels 0 to 1000 and back over
    // durationMillis each way.
    val shimmerOffset: Float by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "ShimmerRingOffset"
    )

    // Example: ringSize 48 px and stroke 4 px give radius 22 px, so the centred stroke's outer
    // edge reaches 24 px, the canvas edge. At offset 500 the gradient runs from (452, 0) to (500,
    // 48), and Mirror tiling repeats it back over the ring.
    Canvas(modifier = modifier.size(ringSize)) {
        val strokePx: Float = strokeWidth.toPx()
        val ringPx: Float = ringSize.toPx()

        drawCircle(
            brush = Brush.linearGradient(
                colors = gradientColors,
                start = Offset(x = shimmerOffset - ringPx, y = 0f),
                end = Offset(x = shimmerOffset, y = ringPx),
                tileMode = TileMode.Mirror
            ),
            radius = (ringPx - strokePx) / 2,
            style = Stroke(width = strokePx)
        )
    }
}

@Composable
fun ShimmerContainer(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    showShimmer: Boolean,
    cornerRadius: Dp = 4.dp,
    minSize: DpSize = DpSize(24.dp, 24.dp),
    color: Color = Color.Transparent,
    placeholder: ShimmerPlaceholder? = null,
    content: @Composable () -> Unit
) {
    // Read through a State so AnimatedContent's target follows the latest isLoading on each
    // recomposition.
    val loading: Boolean by rememberUpdatedState(isLoading)

    // Without a placeholder the container keeps a minimum size while loading
    val containerModifier: Modifier = if (placeholder == null && isLoading) {
        modifier
            .sizeIn(minWidth = minSize.width, minHeight = minSize.height)
            .animateContentSize()
    } else {
        modifier
    }

    Box(modifier = containerModifier) {
        // Both the old and the new version render content and differ only in whether the shimmer
        // shows. As a result, content is composed even while loading, and each change of loading
        // fades one version out as the other fades in.
        AnimatedContent(
            targetState = loading,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { targetLoading ->
            Box(
                modifier = Modifier.shimmer(
                    isVisible = targetLoading && showShimmer,
                    cornerRadius = cornerRadius,
                    color = color
                )
            ) {
                content()
            }
        }
    }
}

/**
 * When not disabled, the receiver comes back unchanged. Otherwise a pointer handler keyed on the
 * flag is added, so it restarts if the flag changes.
 */
fun Modifier.disableChildrenClicks(isDisabled: Boolean): Modifier {
    if (!isDisabled) {
        return this
    }

    return pointerInput(key1 = isDisabled) {
        if (isDisabled) {
            // Consume every event in the initial pass so children never receive it
            awaitEachGesture {
                awaitPointerEvent(pass = PointerEventPass.Initial).changes.forEach { change ->
                    change.consume()
                }
            }
        }
    }
}

/**
 * When isVisible is false, the receiver comes back with no animation, drawing or click blocking.
 * When it is true, width and height, if given, replace the node's size for the drawn shapes.
 */
@Composable
fun Modifier.shimmer(
    isVisible: Boolean,
    cornerRadius: Dp = 4.dp,
    width: Dp? = null,
    height: Dp? = null,
    color: Color = Color.Transparent,
    direction: ShimmerDirection = ShimmerDirection.START
): Modifier {
    val shimmerModifier: Modifier = if (isVisible) {
        val transition: InfiniteTransition = rememberInfiniteTransition(label = "")

        val position: Float by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1000,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Reverse
            ),
            label = ""
        )

        // The gradient runs from shimmerBase at its start point to shimmerHighlight at its end
        // point.
        val gradientColors: List<Color> = listOf(
            LocalAppColors.current.shimmerBase,
            LocalAppColors.current.shimmerHighlight
        )

        drawWithContent {
            // Content is drawn first, so the fill and the gradient are painted over it.
            drawContent()

            // Both shapes are anchored at the top-left, so an explicit width or height can be
            // smaller or larger than the node.
            val shapeSize: Size = Size(
                width = width?.toPx() ?: size.width,
                height = height?.toPx() ?: size.height
            )
            val corner: CornerRadius = CornerRadius(cornerRadius.toPx())
            val progress: Float = position / 1000f
            // Example: a 200 px width at progress 0.25 gives START a gradient from x -150 at the
            // top to x 50 at the bottom; END uses 0.75 and gives -50 to 150.
            val shift: Float = if (direction == ShimmerDirection.START) progress else 1f - progress

            // The plain fill goes under the gradient; with the default transparent colour it adds
            // nothing visible.
            drawRoundRect(
                color = color,
                size = shapeSize,
                cornerRadius = corner
            )
            drawRoundRect(
                brush = Brush.linearGradient(
                    colors = gradientColors,
                    start = Offset(x = shapeSize.width * (shift - 1f), y = 0f),
                    end = Offset(x = shapeSize.width * shift, y = shapeSize.height)
                ),
                size = shapeSize,
                cornerRadius = corner
            )
        }
    } else {
        this
    }

    // Click blocking uses the same flag, so taps reach children only when no shimmer is drawn.
    return shimmerModifier.disableChildrenClicks(isVisible)
}
