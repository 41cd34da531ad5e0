/*
 * Settles an anchored drag in a launched coroutine: computes a target from the current offset and
 * velocity, then animates either to that target or back to the current value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnchoredDraggableSettleCollector(
    private val anchoredState: OffsetState<Any>,
) {
    fun collect(scope: CoroutineScope, velocity: Float) {
        scope.launch {
            val value = anchoredState.currentValue.value
            val target = anchoredState.computeTarget(anchoredState.getOffset(), velocity, value)
            if (anchoredState.confirmValueChange.invoke(target)) {
                FlowUtils.animateTo(anchoredState, target, velocity)
            } else {
                // The target was rejected, so this animates back to the value read at launch with
                // the same velocity.
                FlowUtils.animateTo(anchoredState, value, velocity)
            }
        }
    }
}
