/*
 * Draws a line loading indicator, picking one of two LineLoadingIndicator calls by whether a
 * top-color provider is supplied.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Indicator(
  modifier: Modifier = Modifier,
  lineProgress: Float = 0f,
  animationAlpha: Int = 0,
  progressLineBackgroundColor: Long = colorFor(IndicatorColorTokens.lineBackground),
  progressBackgroundTopColor: ValueProvider<Float>? = null,
  progress: Float = IndicatorDefaults.progress,
  progressLineColor: Long = LocalIndicatorColors.current.lineColor,
) {
  // Without a provider, lineProgress and progressLineBackgroundColor are not used; only modifier,
  // line color, progress and alpha are passed on.
  if (progressBackgroundTopColor == null) {
    LineLoadingIndicator(
      modifier,
      progressLineColor,
      progress,
      animationAlpha = animationAlpha,
    )
  } else {
    // With a provider, every value is forwarded, including the background color and lineProgress.
    LineLoadingIndicator(
      progressBackgroundTopColor,
      modifier,
      progressLineColor,
      progress,
      progressLineBackgroundColor,
      animationAlpha,
      lineProgress,
    )
  }
}
