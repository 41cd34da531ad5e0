package unnamed

/** Supplier that always returns `null`. */
object NullSupplier : LambdaBase<Any?>(0), () -> Any? {
    /**
     * Takes no arguments, matching the arity 0 passed to LambdaBase.
     */
    override fun invoke(): Any? = null
}
