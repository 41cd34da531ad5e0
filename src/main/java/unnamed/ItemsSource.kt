/*
 * Exposes an optional iterable of items and derives count from it through countElements.
 */
package unnamed

interface ItemsSource<T> {
    fun getItems(): ElementIterable<T>?

    val count: Int get() = countElements(getItems())
}
