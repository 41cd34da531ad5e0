/*
 * Creates a new ListBackedIterable, built with a null argument, on each createList call.
 */
package unnamed

object ListFactory {
    val INITIAL_CAPACITY = 0
    private val initialList = ListBackedIterable<Any?>(0)

    fun <E> createList(): ListBackedIterable<E> {
        return ListBackedIterable<E>(null)
    }
}
