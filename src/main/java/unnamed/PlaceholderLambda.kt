package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The notification row's preview as a composable lambda; its argument is not used. */
object PlaceholderLambda {

    @Composable
    operator fun invoke(p1: Any?) {
        NotificationItemPreview()
    }
}

@Composable
fun LazyItemScope.BalanceSpacer() {
    // 24 dp gap between the balance card and the trade activity block.
    SpacerHeight(24)
}
