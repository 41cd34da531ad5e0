package unnamed

/**
 * Stateless singleton whose every invoke returns FunOp wrapping zero as a Long.
 */
object ZeroValueSupplier : LambdaBase<Any>(0), ResultSupplier {
    override fun invoke() = FunOp(0L)
}
