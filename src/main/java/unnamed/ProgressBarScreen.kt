/*
 * Fills in default shape and spacing values, then forwards them with the duration and progress
 * from params to ProgressIndicator.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ProgressBar(
    modifier: Modifier,
    shape: TimedRequestFactory = ShapeResolver.shapeFor(SurfaceDefaults2.cornerShape),
    params: ProgressParams,
    spacing: SpacingValues = SpacingValues(
        elevationDp = SurfaceDefaults2.elevationDp,
        touchTarget = SurfaceDefaults2.touchTarget,
        iconSize = SurfaceDefaults2.iconSize,
        baseElevation = SurfaceDefaults2.baseElevation,
        minTouchSize = SurfaceDefaults2.minTouchSize,
        iconPadding = SurfaceDefaults2.iconPadding
    ),
    border: SurfaceBorder? = null,
    content: @Composable () -> Unit
) {
    // remember has no key, so it keeps the first value; a later change to spacing.start does not
    // change the elevation passed on.
    val elevationState = remember { mutableStateOf(DpValue(spacing.start)) }
    ProgressIndicator(modifier, shape, params.duration, params.progress, 0f, elevationState.value.value, border, content)
}
