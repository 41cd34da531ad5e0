/*
 * Calls the selector with an index and that index's list element.
 */
package unnamed

class IndexedListInvoker<T>(private val function: SelectorFunction, private val list: List<T>) :
    Function1<Int, T> {
    override fun invoke(p1: Int) = function(p1, list[p1])
}
