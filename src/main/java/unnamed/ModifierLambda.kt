/*
 * Remembers a SelectableSegmentedControlModifier for the given measurable and rebuilds it only
 * when that argument changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable fun RememberSelectableSegmentedControl(selectedOptionIndex: IntrinsicSizeMeasurable): SelectableSegmentedControlModifier = remember(selectedOptionIndex) { SelectableSegmentedControlModifier(selectedOptionIndex) }
