/*
 * Supplies a fixed default value when invoked with no arguments. zeroFloat, with variant 0,
 * returns 0.0f, and falseBoolean, like any other variant, returns false.
 */
package unnamed

class DefaultValueSupplier(arity: Int, @JvmField val variant: Int) : Mc1(arity), oN0 {

    companion object {
        @JvmField
        val zeroFloat = DefaultValueSupplier(0, 0)

        @JvmField
        val falseBoolean = DefaultValueSupplier(0, 1)
    }

    override fun invoke(): Any = when (variant) {
        0 -> { 0.0f } // zeroFloat invocation
        else -> { false } // falseBoolean invocation
    }

}
