/*
 * A singleton no-argument function that always returns 1.0f as its Float result.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object UnitScaleSupplier : Lambda<Float>(0), ResultSupplier<Float> {
    override fun invoke(): Float = 1.0.toFloat()
}
