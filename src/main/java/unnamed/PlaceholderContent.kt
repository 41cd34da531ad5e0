/*
 * Renders seven TradeItemCard entries, each from a new placeholder() call, passing true to each.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun PlaceholderContent(placeholderProvider: ItemSource) {
    repeat(times = 7) {
        TradeItemCard(
            placeholderProvider.placeholder(),
            true
        )
    }
}
