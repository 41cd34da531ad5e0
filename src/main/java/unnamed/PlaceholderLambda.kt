package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PlaceholderLambda : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(
        p1: Any?,
        p2: Composer,
        p3: Int
    ) {
        // The preview is drawn unless p3 masked by 0x11 is 16 and t() is true.
        if ((p3 and 0x11) == 16 && p2.t()) {
            p2.y()
        } else {
            NotificationItemPreview(0, p2)
        }
    }
}

@Composable
fun LazyItemScope.BalanceSpacer() {
    // 24 dp gap between the balance card and the trade activity block.
    SpacerHeight(24)
}
