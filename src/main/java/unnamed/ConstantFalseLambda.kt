/*
 * Supplier lambda that returns false on every call; INSTANCE is a shared arity-zero instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ConstantFalseLambda(arity: Int) : Lambda<Boolean>(arity), ResultSupplier<Boolean> {
    override fun invoke(): Boolean = false

    companion object {
        @JvmField
        val INSTANCE: ConstantFalseLambda = ConstantFalseLambda(0)
    }
}
