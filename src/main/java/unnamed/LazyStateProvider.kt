/*
 * A zero-argument callback that builds a LazyListItemProvider from the item list builder and the
 * scope's current index range.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal final class LazyStateProvider(
    private val lazyValue: LazyValue<ItemListBuilder>,
    private val scope: SliderSnapState
) : Lambda<Any>(0), Callback {
    override fun invoke(): Any {
        val value = this.lazyValue.value
        // The cast throws ClassCastException if the range state holds anything but an IndexRange.
        val mutableVector = RangeIndexMap(
            (this.scope.positionState.rangeState.value as IndexRange),
            value
        )
        return LazyListItemProvider(this.scope, value, mutableVector)
    }
}
