/*
 * Tracks an index and publishes, as an observable value, the range of indices around the page that
 * holds it. The range is widened by `prefetchDistance` on both sides and clamped at 0. Example:
 * with `pageSize` 10, `prefetchDistance` 5 and `index` 23, the page head is 20, giving
 * `rangeOf(15, 35)`. `pageSize` must not be zero.
 */
package unnamed

import kotlin.math.max

class WindowedPageState(index: Int, val pageSize: Int, val prefetchDistance: Int) : ValueHolder5<IndexRange> {
    val window: MutableValueHolder<IndexRange>

    var index = index
        set(value) {
            // Skipping equal values avoids publishing an unchanged window to observers.
            if (field != value) {
                field = value
                window.value = run {
                    // Integer division rounds down to the page start: 27 / 10 * 10 = 20.
                    val currentHead = index / pageSize * pageSize
                    rangeOf(
                        max(currentHead - prefetchDistance, 0),
                        currentHead + pageSize + prefetchDistance,
                    )
                }
            }
        }

    init {
        val currentHead = index / pageSize * pageSize
        window = mutableValueOf(
            rangeOf(
                max(currentHead - prefetchDistance, 0),
                currentHead + pageSize + prefetchDistance,
            ),
            ValuePolicy.DEFAULT,
        )
    }

    override val value: IndexRange
        get() = window.value

    companion object
}
