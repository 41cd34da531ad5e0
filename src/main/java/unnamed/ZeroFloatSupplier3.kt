/*
 * Singleton ResultSupplier that returns 0f on every call.
 */
package unnamed

object ZeroFloatSupplier3 : ResultSupplier<Float> {
    override fun invoke(): Float = 0f
}
