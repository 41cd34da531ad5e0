package unnamed

/**
 * Zero-argument supplier that always returns null; use the shared instance.
 */
class NullProvider(i: Int) : LambdaBase<Any?>(i), ResultSupplier {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val instance = NullProvider(0)
    }
}
