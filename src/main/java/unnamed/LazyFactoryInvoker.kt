package unnamed

/**
 * Reads lazyValue as a function, invokes it and casts the result to Ug1.
 */
class LazyFactoryInvoker(val lazyValue: lE1<*>) : () -> Ug1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Ug1 {
        return (lazyValue.value as () -> Any?)
            .invoke() as Ug1
    }
}
