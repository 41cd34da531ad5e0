/*
 * Declares an abstract writer with a single-value write and an iterator-driven writeAll.
 */
package unnamed

abstract class ResultWriter<T> {
    abstract fun write(value: Any?, continuation: Ri2): V80

    abstract fun writeAll(iterator: Iterator<*>, continuation: oe3): Any?
}
