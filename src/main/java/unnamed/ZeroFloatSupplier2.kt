/*
 * Always supplies 0f; ZERO is one shared instance.
 */
package unnamed

class ZeroFloatSupplier2 : () -> Float {

    override fun invoke(): Float {
        return 0.0f
    }

    companion object {
        val ZERO = ZeroFloatSupplier2()
    }
}
