/*
 * Zero-argument singleton supplier whose invoke returns FunOp(0L) on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object ZeroValueSupplier : Lambda<Any>(0), ResultSupplier {
    override fun invoke() = FunOp(0L)
}
