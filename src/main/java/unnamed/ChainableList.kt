/*
 * A read-only list whose add, remove, set and order operations each return a ChainableList so
 * edits can be chained, ending with build() to get a Snapshot.
 */
package unnamed

interface ChainableList<E> : List<E>  {
    fun add(element: E): ChainableList<E>
    fun add(index: Int, element: E): ChainableList<E>
    fun addAll(elements: Collection<E>): ChainableList<E>
    fun withOrder(ord: Order): ChainableList<E>
    fun removeAt(index: Int): ChainableList<E>
    fun remove(element: E): ChainableList<E>
    fun removeAll(elements: Collection<E>): ChainableList<E>
    fun set(index: Int, element: E): ChainableList<E>
    fun build(): Snapshot
}
