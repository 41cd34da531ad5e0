package unnamed

/**
 * A fun interface, so a lambda returning Long can implement it.
 */
fun interface LongProvider {

    /**
     * Provides a `Long`.
     *
     * @return A `Long` value.
     */
    fun get(): Long
}
