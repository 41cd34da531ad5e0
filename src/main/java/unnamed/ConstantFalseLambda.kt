package unnamed

/**
 * Zero-argument supplier that always returns false; INSTANCE is shared.
 */
class ConstantFalseLambda(arity: Int) : LambdaBase<Boolean>(arity), ResultSupplier<Boolean> {
    override fun invoke(): Boolean = false

    companion object {
        @JvmField
        val INSTANCE: ConstantFalseLambda = ConstantFalseLambda(0)
    }
}
