/*
 * One single-argument function object whose behavior is chosen by kind: 0 closes a drawer scrim, 1
 * reports a swipe offset, and any other value converts 56 dp to pixels. The receiver must be the
 * type that the chosen branch casts to.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class LambdaAdapter(
    @JvmField val receiver: Any,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = p1 as Offset

                with(receiver as DrawerScrim) {
                    // The back action runs only when the scrim allows closing; otherwise the call
                    // does nothing.
                    if (canCloseDrawer) {
                        actualBack()
                    }
                }

                return Unit
            }

            1 -> {
                val density = p1 as Density

                // Rounds the anchored offset to whole pixels, so 12.6 becomes 13, and applies it
                // to the x axis only.
                val current = (receiver as SwipeRevealState).anchoredState.offsetValue()
                IntOffset(current.roundToInt(), 0)
            }

            else -> {
                val point = (p1 as Number).toFloat()

                with(receiver as Density) { 56.dp.toPx() }
            }
        }
    }
}
