/*
 * Zero-argument function object that cancels its handle when invoked.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CancelAction(val callback: CancelHandle) : Lambda<Unit>(0), ResultSupplier {
    override fun invoke() {
        callback.cancel()
    }
}
