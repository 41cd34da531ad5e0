/*
 * ResultProducer that ignores the ExtendedMap and always returns the value it was built with.
 */
package unnamed

data class StaticValueHolder<T>(val value: T) : ResultProducer<T> {
    override fun produce(ext: ExtendedMap): T = value
}
