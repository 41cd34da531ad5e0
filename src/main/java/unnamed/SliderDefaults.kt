/*
 * Defines a shared float tween spec and remembers a ThemeSegmentIndication keyed on enabled and
 * selectedOptionIndex. The background color is not a remember key, so a change in color alone does
 * not rebuild the indication.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val floatRange: SegmentTweenSpec<Float> = SegmentTweenSpec<Float>(15, DefaultEasing.easing, 2)

@Composable fun RememberThemeSegment(enabled: Boolean, selectedOptionIndex: Float, selectedBackgroundColorArgb: Long): ThemeSegmentIndication {
  var selectedBackgroundColor = MutableStates.rememberUpdated(Color2(selectedBackgroundColorArgb))
  return remember(enabled, selectedOptionIndex) { ThemeSegmentIndication(enabled, selectedOptionIndex, selectedBackgroundColor) } }
