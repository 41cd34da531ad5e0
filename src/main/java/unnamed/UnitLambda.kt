package unnamed

class UnitLambda(arity: Int) : LambdaBase<Any?>(arity), Function1<Int, Any?> {

    /**
     * Ignores the index and always returns EmptyItems.INSTANCE.
     */
    override fun invoke(index: Int): Any? {
        return EmptyItems.INSTANCE
    }

    companion object {
        @JvmField
        val INSTANCE = UnitLambda(1)
    }
}
