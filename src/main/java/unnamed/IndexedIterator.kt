/*
 * Walks either an IndexedCollection (type 0) or a ViewGroup's children (any other type) with one
 * shared index. Only the ViewGroup case supports removal, and it removes the element returned
 * last.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class IndexedIterator(
    val source : Any,
    val type : Int,
) : MutableIterator<Any?> {

    var index : Int = 0

    override fun hasNext() : Boolean = when (type) {
        0 -> index < (source as IndexedCollection).size()
        else -> index < (source as ViewGroup).childCount
    }

    override fun next() : Any? = when (type) {
        0 -> (source as IndexedCollection).get(index++)
        else -> {
            val child : View? = (source as ViewGroup).getChildAt(index++)
            // getChildAt yields null out of range, which is turned into IndexOutOfBoundsException
            // here.
            child ?: throw IndexOutOfBoundsException()
        }
    }

    /**
     * Decrementing before removal makes the next call return the child that shifted into the
     * removed slot.
     */
    override fun remove() {
        when (type) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> (source as ViewGroup).removeViewAt(--index)
        }
    }
}
