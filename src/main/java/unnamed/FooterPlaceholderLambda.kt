/*
 * Adds a fixed vertical gap of 28 as a lazy-list item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ActivitySpacer() {
    SpacerHeight(28)
}
