/*
 * Functional interface that produces a value of type T from an ExtendedMap.
 */
package unnamed

fun interface ResultProducer<T> {
    fun produce(p: ExtendedMap): T
}
