/*
 * Composable emitting an EmptyBox with layout id indicatorRipple, the active-indicator shape, and
 * an indication built from the stored shape value and a remembered ripple.
 */
package unnamed

import androidx.compose.foundation.indication
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

class RippleIndicatorLambda(
    val shape: ExpiringMapCache
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // layoutId lets the parent layout pick out this child by the id indicatorRipple.
        val modifier = Modifier
            .layoutId("indicatorRipple")
            .withShape(resolveShape(ShapeKey.ActiveIndicator))
        val indication = rememberRippleIndication()
        EmptyBox(modifier.indication(shape, indication))
    }
}
