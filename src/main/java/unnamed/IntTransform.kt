package unnamed

/**
 * Identity is a single shared object that returns its input unchanged.
 */
interface IntTransform {
    fun apply(value: Int): Int

    /**
     * No Op. return [value] as is.
     */
    object Identity : IntTransform {
        override fun apply(value: Int): Int = value
    }
}
