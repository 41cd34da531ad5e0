/*
 * On each call, reads the value at the fixed index from ownerState's source.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IndexedValueGetter(@JvmField val ownerState: SelectionInfo, @JvmField val index: Int) : Lambda<Any?>(0), ResultSupplier<Any?> {
    override fun invoke(): Any? = this.ownerState.source.valueAt(this.index)
}
