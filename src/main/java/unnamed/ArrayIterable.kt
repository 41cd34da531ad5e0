/*
 * Makes an array iterable by handing out an ArrayIterator over the same array.
 */
package unnamed

internal class ArrayIterable(val items: Array<Any?>) : Iterable<Any?> {
    override fun iterator() = ArrayIterator(items)
}
