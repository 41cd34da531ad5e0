package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.BalanceSpacer() {
    // 24 dp gap between the balance card and the trade activity block.
    SpacerHeight(24)
}
