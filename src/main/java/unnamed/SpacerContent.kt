/*
 * Adds a vertical gap of the small spacing between list items.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun SpacerContent() {
    VerticalSpacer(Dimens.SmallSpacing)
}
