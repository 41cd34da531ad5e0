/*
 * Draws a bordered progress indicator with a vector icon on a Canvas and takes touch input through
 * a drag listener. The holders for size, center, radius and angles are remembered once and passed
 * by reference to a bounds updater, a drag listener and a drawer. Each of those helpers is rebuilt
 * only when its own inputs change, while the holders they share stay the same objects.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
internal fun BorderedCheckProgress(
    modifier: Modifier,
    width: Float = 0f,
    height: Dp = 27.dp,
    progressSteps: Int = 1,
    strokeWidth: Float = 40f,
    progress: Double,
    color: Color = LocalAppColors.current.progressIndicator,
    backgroundColor: Color = LocalAppColors.current.progressIndicatorTrack,
    onProgressChange: ((Double) -> Unit)?,
) {
    val painter = rememberVectorPainter(
        ImageVector.vectorResource(R.drawable.ic_bordered_check_progress_indicator)
    )

    // These holders are created once and passed by reference, so the helpers below keep sharing
    // the same objects even after they are rebuilt.
    val measuredWidth = remember { mutableIntStateOf(0) }
    val measuredHeight = remember { mutableIntStateOf(0) }
    val radius = remember { mutableFloatStateOf(0f) }
    val center = remember { mutableStateOf(Offset.Zero) }
    val previousAngle = remember { mutableFloatStateOf(0f) }
    val currentAngle = remember { mutableFloatStateOf(0f) }

    // The progress state is recreated whenever a new progress value arrives
    val currentProgress = rememberUpdatedState(progress).value
    // Keyed on the caller's value: a new progress, say 0.25 after 0.5, makes a fresh holder set to
    // 0.25f. That in turn rebuilds the drag listener and the drawer, which are keyed on this
    // holder.
    val progressState = remember(currentProgress) { mutableFloatStateOf(progress.toFloat()) }

    val density = LocalDensity.current
    // Keyed on height and density, so a change to either is picked up.
    val heightPx = remember(height, density) { with(density) { height.toPx() } }

    // Rebuilt only when width or heightPx changes. The shared holders stay the same objects.
    val boundsUpdater = remember(width, heightPx) {
        IndicatorBoundsUpdater(width, heightPx, measuredWidth, measuredHeight, center, radius)
    }
    val dragListener = remember(onProgressChange, progressState) {
        ProgressDragListener(onProgressChange, center, currentAngle, previousAngle, progressState)
    }
    // Any change in colour, height, step count, stroke, painter or progress state creates a new drawer.
    val drawer = remember(color, heightPx, progressSteps, progressState, backgroundColor, strokeWidth, painter) {
        BorderedCheckProgressDrawer(
            color,
            heightPx,
            progressSteps,
            backgroundColor,
            strokeWidth,
            center,
            radius,
            progressState,
            painter
        )
    }

    // The caller's modifier gets boundsUpdater first, then is combined with D21.a_4 and a
    // ProgressTouchHandler built around dragListener; drawer runs as the draw block.
    Canvas(
        modifier = androidx.compose.ui.c.a(
            androidx.compose.ui.layout.c.a(modifier, boundsUpdater),
            D21.a_4,
            ProgressTouchHandler(dragListener, null)
        ),
        onDraw = drawer
    )
}
