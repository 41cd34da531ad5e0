/*
 * Holds one composable lambda that emits eight unanimated, rounded ProgressBars of count 12, each
 * padded by withEdgePadding with its index and 10.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons{
    val progressBarsContent : @Composable (WeightScope.() -> Unit) = {
        repeat(8) {ProgressBars(Modifier.withEdgePadding(it, 10), animated = false, spacing = 0.dp, rounded = true, count = 12)}
    }
}
